package com.pellarix.gramsieve.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks indexes 0 to count - 1 of a source, handing out each value through the transform; current
 * is the element last handed out.
 */
public final class IndexedIterator implements Iterator, MutableCollectionAlias {
    public final ValueType source;
    public final int count;
    public final Transformer transform;
    public Object current;
    private int index;

    public IndexedIterator(ValueType source, int count, Object current, Transformer transform) {
        this.source = source;
        this.count = count;
        this.current = current;
        this.transform = transform;
    }

    @Override
    public boolean hasNext() {
        return index < count;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        current = transform.transform(source.valueAt(index++));
        return current;
    }
}
