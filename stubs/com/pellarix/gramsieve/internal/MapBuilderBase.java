// Stand-in: kotlinx.collections.immutable's PersistentHashMapBuilder, a changeable copy of a persistent map.
package com.pellarix.gramsieve.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Starts from a persistent map's entries; each change gives the builder a new root node (root)
 * holding the entries, so a map built before the change keeps its own. ownership marks the
 * nodes this builder may change in place.
 */
public abstract class MapBuilderBase extends java.util.AbstractMap<Object, Object> {
    public ArrayUtils root;
    public int count;
    public Pool2 ownership = new Pool2(16);
    private final HashMap<Object, Object> entries;

    public MapBuilderBase(PersistentMapBase base) {
        this.entries = new HashMap<>(base.root.entries);
        this.root = base.root;
        this.count = base.count;
    }

    public abstract PersistentMapBase build();

    public abstract PersistentMapBase buildView();

    private void changed() {
        root = new ArrayUtils(new HashMap<>(entries));
        count = entries.size();
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return Collections.unmodifiableMap(entries).entrySet();
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return entries.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        return entries.getOrDefault(key, defaultValue);
    }

    @Override
    public Object put(Object key, Object value) {
        Object previous = entries.put(key, value);
        changed();
        return previous;
    }

    @Override
    public Object remove(Object key) {
        Object previous = entries.remove(key);
        changed();
        return previous;
    }
}
