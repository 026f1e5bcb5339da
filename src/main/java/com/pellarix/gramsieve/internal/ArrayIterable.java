/*
 * Wraps a source object and a transform as an Iterable and picks one of three iterator classes by
 * the integer kind. Each iterator receives this holder and reads its source and transform from it.
 */
package com.pellarix.gramsieve.internal;

import java.util.Iterator;

public final class ArrayIterable implements IteratorProvider {
    public final int kind;
    public final Object source;
    public final ComposeFunction transform;

    public ArrayIterable(Object obj, ComposeFunction transform, int i) {
        this.kind = i;
        this.source = obj;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        // Kind 0 yields a TransformIterator and kind 1 a NestedIterator. Every other value,
        // negatives included, yields a GeneratorIterator.
        switch (this.kind) {
            case 0:
                return new TransformIterator(this);
            case 1:
                return new NestedIterator(this);
            default:
                return new GeneratorIterator(this);
        }
    }
}
