package com.pellarix.gramsieve.internal;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends SimpleArrayMap implements Map {
    public MapEntrySetView m;
    public KeySet n;
    public ValueCollection o;

    /**
     * Keeps two paths: an empty target takes the hd branch, a non-empty one goes through put, so
     * keys already present are overwritten rather than duplicated.
     */
    public ArrayMap(SimpleArrayMap simpleArrayMap) {
        super(0);
        int i = simpleArrayMap.l;
        ensureCapacity(this.l + i);
        if (this.l == 0) {
            if (i > 0) {
                hd.L(0, 0, i, simpleArrayMap.j, this.j);
                hd.N(simpleArrayMap.k, this.k, 0, 0, i << 1);
                this.l = i;
                return;
            }
            return;
        }
        for (int i2 = 0; i2 < i; i2++) {
            put(simpleArrayMap.keyAt(i2), simpleArrayMap.valueAt(i2));
        }
    }

    /**
     * Views are created on first call and then reused, so every call returns the same instance.
     */
    @Override
    public final Set entrySet() {
        MapEntrySetView mapEntrySetView = this.m;
        if (mapEntrySetView != null) {
            return mapEntrySetView;
        }
        MapEntrySetView mapEntrySetView2 = new MapEntrySetView(this, 2);
        this.m = mapEntrySetView2;
        return mapEntrySetView2;
    }

    /**
     * Tests keys only. An empty collection yields true.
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
     * Compares l before and after, so the result is true only if some removal changed it.
     */
    public final boolean removeAll(Collection collection) {
        int i = this.l;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i != this.l;
    }

    @Override
    public final Set keySet() {
        KeySet keySet = this.n;
        if (keySet != null) {
            return keySet;
        }
        KeySet keySet2 = new KeySet(this);
        this.n = keySet2;
        return keySet2;
    }

    @Override
    public final void putAll(Map map) {
        // Reserves room for every incoming pair up front. When keys overlap existing ones, more is
        // reserved than is used.
        ensureCapacity(map.size() + this.l);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValueCollection valueCollection = this.o;
        if (valueCollection != null) {
            return valueCollection;
        }
        ValueCollection valueCollection2 = new ValueCollection(this);
        this.o = valueCollection2;
        return valueCollection2;
    }

    public ArrayMap(int i) {
        super(i);
    }
}
