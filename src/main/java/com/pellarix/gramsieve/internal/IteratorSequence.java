package com.pellarix.gramsieve.internal;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A sequence over an iterator that already exists, so it can be walked only once.
 */
public final class IteratorSequence implements Sequence {
    public final Iterator source;

    public IteratorSequence(Iterator source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source;
    }
}
