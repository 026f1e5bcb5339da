package com.pellarix.gramsieve.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a generated sequence (ArrayIterable kind 1): the first element comes from the source
 * function, each next one from the function applied to the one before, until it gives null.
 */
public final class NestedIterator implements Iterator {
    private final ArrayIterable owner;
    /** -2: nothing computed yet, -1: next not computed, 0: finished, 1: nextItem ready. */
    private int state = -2;
    private Object nextItem;

    public NestedIterator(ArrayIterable owner) {
        this.owner = owner;
    }

    private void compute() {
        nextItem = state == -2 ? ((ActionProvider) owner.source).invoke() : owner.transform.invoke(nextItem);
        state = nextItem == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (state < 0) {
            compute();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = -1;
        return nextItem;
    }
}
