// Stand-in: the iterator Kotlin's iterator { } sequence builder returns.
package com.pellarix.gramsieve.internal;

import java.util.Iterator;

/**
 * Hands out the values its source produces, one at a time and read-only.
 */
public final class SequenceIterator implements Iterator {
    public final Iterator source;

    public SequenceIterator(Iterator source) {
        this.source = source;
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
