package com.pellarix.gramsieve.internal;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * The values of an ArrayMap as a collection backed by the map: removing a value removes its entry.
 */
public final class ValueCollection extends AbstractCollection {
    public final ArrayMap map;

    public ValueCollection(ArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new ArrayMapEntryIterator(map, 1);
    }

    @Override
    public int size() {
        return map.size;
    }
}
