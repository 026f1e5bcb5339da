package com.pellarix.gramsieve.internal;

/**
 * A growable list of ints, created with its initial capacity.
 */
public final class IntContainer {
    public int[] content;
    public int size;

    public IntContainer(int capacity) {
        this.content = new int[capacity];
    }
}
