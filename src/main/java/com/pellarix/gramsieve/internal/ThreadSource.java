package com.pellarix.gramsieve.internal;

/**
 * Tells which thread counts as the current one (a ThreadWrapper pins it to a given thread).
 */
public abstract class ThreadSource {
    public abstract Thread currentThread();
}
