package com.pellarix.gramsieve.internal;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The shared background dispatcher, a pool of daemon threads, one per processor (at least two).
 */
public final class DispatcherSet {
    public static final BaseDispatcher defaultDispatcher = new BaseDispatcher(Executors.newFixedThreadPool(Math.max(2, SystemProps.availableProcessors), new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "DefaultDispatcher-worker-" + (++count));
            thread.setDaemon(true);
            return thread;
        }
    }));

    private DispatcherSet() {
    }
}
