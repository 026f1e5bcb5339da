package com.pellarix.gramsieve.internal;

import java.util.concurrent.ThreadFactory;

/**
 * Makes daemon threads whose names end in the factory's kind, so the monitors' threads never keep
 * the process alive.
 */
public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedDaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName(thread.getName() + '-' + kind);
        thread.setDaemon(true);
        return thread;
    }
}
