// Stand-in: an int list in place of androidx.collection.MutableIntList.
package com.pellarix.gramsieve.internal;

/**
 * A growable list of ints stored in one array, started at the given capacity.
 */
public final class CompactList {
    public int[] content;
    public int size;

    public CompactList(int capacity) {
        this.content = new int[capacity];
    }
}
