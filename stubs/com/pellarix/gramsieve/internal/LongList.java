// Stand-in: androidx.collection's MutableLongList, a growable list of primitive longs.
package com.pellarix.gramsieve.internal;

/**
 * Longs in content[0, size); content grows as values are added.
 */
public final class LongList {
    public long[] content;
    public int size;

    public LongList(int capacity) {
        this.content = new long[capacity];
    }

    public void add(long value) {
        if (size == content.length) {
            long[] grown = new long[Math.max(4, size * 2)];
            System.arraycopy(content, 0, grown, 0, size);
            content = grown;
        }
        content[size++] = value;
    }
}
