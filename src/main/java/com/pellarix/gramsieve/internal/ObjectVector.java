package com.pellarix.gramsieve.internal;

import java.util.Arrays;

/**
 * A growable array of objects, read through items and size.
 */
public final class ObjectVector extends ScopeBase {
    public Object[] items;
    public int size;

    public ObjectVector(Object[] items) {
        this.items = items;
    }

    public void add(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(16, size * 2));
        }
        items[size++] = item;
    }

    public Object removeLast() {
        Object item = items[--size];
        items[size] = null;
        return item;
    }

    /** Empties the vector, dropping its references. */
    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
