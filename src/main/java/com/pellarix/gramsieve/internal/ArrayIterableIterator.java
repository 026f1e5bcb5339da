package com.pellarix.gramsieve.internal;

import java.util.Iterator;

/**
 * Walks an ArrayIterable once, through a fresh iterator of it.
 */
public final class ArrayIterableIterator implements Iterator {
    private final Iterator source;

    public ArrayIterableIterator(ArrayIterable iterable) {
        this.source = iterable.iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
