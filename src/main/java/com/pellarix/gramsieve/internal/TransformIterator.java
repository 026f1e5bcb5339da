package com.pellarix.gramsieve.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the source sequence of an ArrayIterable (kind 0), keeping only the elements for which
 * its function answers true (as FlowUtils's not-null filter does).
 */
public final class TransformIterator implements Iterator {
    private final ArrayIterable owner;
    private final Iterator source;
    private boolean ready;
    private Object nextItem;

    public TransformIterator(ArrayIterable owner) {
        this.owner = owner;
        this.source = ((IteratorProvider) owner.source).iterator();
    }

    @Override
    public boolean hasNext() {
        while (!ready && source.hasNext()) {
            Object item = source.next();
            if (Boolean.TRUE.equals(owner.transform.invoke(item))) {
                nextItem = item;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        Object item = nextItem;
        nextItem = null;
        return item;
    }
}
