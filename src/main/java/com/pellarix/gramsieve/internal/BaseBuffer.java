/*
 * Holds a capacity that is fixed at construction for subclasses.
 */
package com.pellarix.gramsieve.internal;

/**
 * Base of fixed-capacity buffers.
 */
public abstract class BaseBuffer {
    public final int capacity;

    protected BaseBuffer(int capacity) {
        this.capacity = capacity;
    }
}
