package com.pellarix.gramsieve.internal;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The keys of an ArrayMap as a set backed by the map: removing a key removes its entry.
 */
public final class KeySet extends AbstractSet {
    public final ArrayMap map;

    public KeySet(ArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new ArrayMapEntryIterator(map, 0);
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public boolean remove(Object o) {
        boolean present = map.containsKey(o);
        map.remove(o);
        return present;
    }
}
