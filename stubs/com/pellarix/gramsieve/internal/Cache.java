// Stand-in: Compose's SnapshotStateMap, a map whose changes are counted for its iterators.
package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map kept in insertion order. Every put or remove that changes it bumps the record's
 * modification count, so iterators can tell that it changed under them.
 */
public final class Cache {
    /** The map's current state record. */
    public static final class Record {
        public int modification;
    }

    private final Map<Object, Object> entries = new LinkedHashMap<>();
    private final Record record = new Record();

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        Object previous = entries.put(key, value);
        record.modification++;
        return previous;
    }

    public synchronized Object remove(Object key) {
        if (!entries.containsKey(key)) {
            return null;
        }
        record.modification++;
        return entries.remove(key);
    }

    public Record readRecord() {
        return record;
    }
}
