package com.pellarix.gramsieve.internal;

import java.util.Iterator;

/**
 * Iterates the source sequence of an ArrayIterable (kind 2 and above), giving each element
 * through its function.
 */
public final class GeneratorIterator implements Iterator {
    private final ArrayIterable owner;
    private final Iterator source;

    public GeneratorIterator(ArrayIterable owner) {
        this.owner = owner;
        this.source = ((IteratorProvider) owner.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return owner.transform.invoke(source.next());
    }
}
