/*
 * A Map built on SimpleArrayMap's parallel storage: a hashes array plus an array with two slots
 * per entry. ArrayMap adds the java.util.Map views and bulk operations on top of the inherited
 * single-key methods. The entry set, key set and values views are each created on first request
 * and cached in a field. Later calls on the same map return that same view object.
 */
package com.pellarix.gramsieve.internal;

import kotlin.collections.ArraysKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends SimpleArrayMap implements Map {
    /**
     * Lazily created entry-set view; null until entrySet is first called, then reused.
     */
    public MapEntrySetView entrySetView;
    public KeySet keySetView;
    public ValueCollection valuesView;

    /**
     * Keeps two paths: an empty target takes the copy branch, a non-empty one goes through put, so
     * keys already present are overwritten rather than duplicated.
     */
    public ArrayMap(SimpleArrayMap simpleArrayMap) {
        super(0);
        int i = simpleArrayMap.size;
        ensureCapacity(this.size + i);
        if (this.size == 0) {
            if (i > 0) {
                // Bulk copy of the source's hash codes, one per entry, keeping the same order.
                ArraysKt.copyInto(simpleArrayMap.hashes, this.hashes, 0, 0, i);
                // The array holds two slots per entry, so i << 1 slots are copied; three entries
                // move six slots.
                ArraysKt.copyInto(simpleArrayMap.array, this.array, 0, 0, i << 1);
                this.size = i;
                return;
            }
            return;
        }
        for (int i2 = 0; i2 < i; i2++) {
            put(simpleArrayMap.keyAt(i2), simpleArrayMap.valueAt(i2));
        }
    }

    @Override
    public final Set entrySet() {
        MapEntrySetView mapEntrySetView = this.entrySetView;
        if (mapEntrySetView != null) {
            return mapEntrySetView;
        }
        MapEntrySetView mapEntrySetView2 = new MapEntrySetView(this, 2);
        this.entrySetView = mapEntrySetView2;
        return mapEntrySetView2;
    }

    /**
     * True only when every element of the collection is present as a key; an empty collection
     * returns true.
     */
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes each element as a key and reports whether anything was removed by comparing the size
     * before and after. Elements that are not keys change nothing.
     */
    public final boolean removeAll(Collection collection) {
        int i = this.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i != this.size;
    }

    @Override
    public final Set keySet() {
        KeySet keySet = this.keySetView;
        if (keySet != null) {
            return keySet;
        }
        KeySet keySet2 = new KeySet(this);
        this.keySetView = keySet2;
        return keySet2;
    }

    @Override
    public final void putAll(Map map) {
        // Grows storage once for the worst case of all-new keys; keys that already exist are
        // overwritten by put and do not add to size.
        ensureCapacity(map.size() + this.size);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValueCollection valueCollection = this.valuesView;
        if (valueCollection != null) {
            return valueCollection;
        }
        ValueCollection valueCollection2 = new ValueCollection(this);
        this.valuesView = valueCollection2;
        return valueCollection2;
    }

    public ArrayMap(int i) {
        super(i);
    }
}
