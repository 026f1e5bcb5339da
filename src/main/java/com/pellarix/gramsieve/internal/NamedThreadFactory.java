package com.pellarix.gramsieve.internal;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads named after the pool (name, then a dash and a count), at background priority.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    private int count;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public synchronized Thread newThread(Runnable task) {
        Thread thread = new Thread(() -> {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            task.run();
        }, name + "-" + (++count));
        return thread;
    }
}
