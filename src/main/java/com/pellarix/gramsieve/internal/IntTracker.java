package com.pellarix.gramsieve.internal;

/**
 * A growable list of ints.
 */
public final class IntTracker {
    public int[] values;
    public int size;

    public IntTracker(int capacity) {
        this.values = new int[Math.max(capacity, 4)];
    }
}
