package com.pellarix.gramsieve.internal;

/** Holds a shared empty int array. */
public abstract class EmptyIntArrays {
    /**
     * A zero-length array cannot be modified, so one instance can be shared.
     */
    public static final int[] EMPTY;

    static {
        new IntContainer(0);
        EMPTY = new int[0];
    }
}
