/*
 * ThreadSource whose currentThread returns the thread fixed at construction, whatever thread calls
 * it.
 */
package com.pellarix.gramsieve.internal;

public final class ThreadWrapper extends ThreadSource {
    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread currentThread() {
        return thread;
    }
}
