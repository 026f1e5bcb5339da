/*
 * Copies the key and value of the iterator's current entry when built, and getters return these
 * copies. setValue first compares the map's modification count with the iterator's, then writes
 * into the map. Afterwards it refreshes the iterator's current entry and expected count, so the
 * iterator's own next check passes despite this write.
 */
package com.pellarix.gramsieve.internal;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * The entry a MapEntryIterator returns: it holds the key of the iterator's current entry, and
 * setValue writes through to the iterator's map.
 */
public final class IteratorEntry implements Map.Entry<Object, Object> {
    private final MapEntryIterator iterator;
    private final Object key;
    private Object value;

    public IteratorEntry(MapEntryIterator iterator) {
        this.iterator = iterator;
        this.key = iterator.currentEntry.getKey();
        this.value = iterator.currentEntry.getValue();
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        Cache map = iterator.map;
        // A change made to the map elsewhere since the iterator last synchronized throws here,
        // before anything is written.
        if (map.readRecord().modification != iterator.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Object old = value;
        map.put(key, newValue);
        value = newValue;
        iterator.currentEntry = new AbstractMap.SimpleEntry<>(key, newValue);
        iterator.expectedModCount = map.readRecord().modification;
        return old;
    }
}
