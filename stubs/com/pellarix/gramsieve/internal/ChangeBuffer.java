// Stand-in: androidx.collection's MutableObjectList, a growable array read as items and size.
package com.pellarix.gramsieve.internal;

/**
 * The first size entries of items are the list.
 */
public final class ChangeBuffer {
    public Object[] items;
    public int size;

    public ChangeBuffer(int capacity) {
        this.items = new Object[capacity];
    }
}
