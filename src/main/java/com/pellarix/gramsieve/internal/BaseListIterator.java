/*
 * Keeps a cursor between 0 and size. The has and index queries read it, and add, set and remove
 * always throw.
 */
package com.pellarix.gramsieve.internal;

import java.util.ListIterator;

/**
 * A read-only list iterator over positions 0 until size; index is the position next() reads.
 * Subclasses supply next and previous.
 */
public abstract class BaseListIterator implements ListIterator {
    /**
     * Only subclasses move this, in next and previous. Nothing here checks it against 0 or size.
     */
    public int index;
    public int size;

    public BaseListIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        // At the start, with index 0, this gives -1.
        return index - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
