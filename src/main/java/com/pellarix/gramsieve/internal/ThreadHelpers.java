package com.pellarix.gramsieve.internal;

/**
 * Thread helpers: the current thread's id, and lazily computed values.
 */
public final class ThreadHelpers {
    private ThreadHelpers() {
    }

    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }

    public static LazyValue lazy(NullaryFunction initializer) {
        return new LazyValueImpl(initializer);
    }
}
