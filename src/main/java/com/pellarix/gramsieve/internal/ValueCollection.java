package com.pellarix.gramsieve.internal;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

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
                return map.valueAt(++index);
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
}
