package com.pellarix.gramsieve.internal;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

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
        return new Iterator() {
            int index = -1;
            int end = map.l;
            boolean valid;

            @Override
            public boolean hasNext() {
                return index + 1 < end;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                valid = true;
                return map.keyAt(++index);
            }

            @Override
            public void remove() {
                if (!valid) {
                    throw new IllegalStateException();
                }
                map.removeAt(index--);
                end--;
                valid = false;
            }
        };
    }

    @Override
    public int size() {
        return map.l;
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
