// Stand-in: androidx.collection's MutableIntList, a growable list of primitive ints.
package com.pellarix.gramsieve.internal;

import java.util.Arrays;

/**
 * A growable list of ints kept in content; only the first size slots are in use.
 */
public final class IntList {
    public int[] content;
    public int size;

    public IntList(int initialCapacity) {
        content = new int[initialCapacity];
    }

    public int get(int index) {
        checkIndex(index);
        return content[index];
    }

    /** Replaces the value at index and returns the value it held. */
    public int set(int index, int value) {
        checkIndex(index);
        int old = content[index];
        content[index] = value;
        return old;
    }

    /** Appends the value, growing the store when it is full. */
    public void add(int value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(size * 2, 4));
        }
        content[size++] = value;
    }

    /** Removes the value at index, shifting later values down, and returns it. */
    public int removeAt(int index) {
        checkIndex(index);
        int old = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        size--;
        return old;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
        }
    }
}
