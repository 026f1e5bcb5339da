/*
 * Set view over a map. kind 0 is the entry set of a LinkedTreeMap, kind 1 is its key set, and any
 * other kind is the entry set of an ArrayMap. For the tree map, lookups and removals go through
 * find and removeNode, so removals change the backing map. The ArrayMap case keeps the AbstractSet
 * defaults for remove, contains and clear, which work by iterating with ArrayMapEntryIterator.
 */
package com.pellarix.gramsieve.internal;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends AbstractSet {
    /**
     * Selects the view and the cast of map; a kind that does not match the map's class throws
     * ClassCastException on first use.
     */
    public final int kind;
    public final Map map;

    public MapEntrySetView(Map map, int i) {
        this.kind = i;
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The kind is passed on to LinkedEntryIterator, so both tree-map views share one
                // iterator class.
                return new LinkedEntryIterator((LinkedTreeMap) this.map, 0);
            case 1:
                return new LinkedEntryIterator((LinkedTreeMap) this.map, 1);
            default:
                return new ArrayMapEntryIterator((ArrayMap) this.map);
        }
    }

    @Override
    public boolean remove(Object obj) {
        LinkedNode node = null;
        switch (this.kind) {
            case 0:
                LinkedTreeMap linkedTreeMap = (LinkedTreeMap) this.map;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    // A null key counts as absent, and a ClassCastException from comparing an
                    // incompatible key also counts as not found.
                    if (key != null) {
                        try {
                            node = linkedTreeMap.find(key, false);
                        } catch (ClassCastException unused) {
                            node = null;
                        }
                    }
                    // An entry is removed only if its key exists and the stored value equals the
                    // entry's value, so removing (k, otherValue) returns false and leaves the map
                    // unchanged.
                    if (node == null || !Objects.equals(node.value, entry.getValue())) {
                        node = null;
                    }
                    if (node != null) {
                        linkedTreeMap.removeNode(node, true);
                        return true;
                    }
                }
                return false;
            case 1:
                LinkedTreeMap keyMap = (LinkedTreeMap) this.map;
                // For the key view, a null key or an incompatible key returns false without
                // touching the map.
                if (obj != null) {
                    try {
                        node = keyMap.find(obj, false);
                    } catch (ClassCastException unused2) {
                    }
                }
                if (node != null) {
                    keyMap.removeNode(node, true);
                }
                return node != null;
            default:
                return super.remove(obj);
        }
    }

    @Override
    public boolean contains(Object obj) {
        int kind = this.kind;
        Map map = this.map;
        switch (kind) {
            case 0:
                boolean isEntry = obj instanceof Map.Entry;
                boolean found = false;
                if (!isEntry) {
                    return false;
                }
                LinkedTreeMap linkedTreeMap = (LinkedTreeMap) map;
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                LinkedNode node = null;
                if (key != null) {
                    try {
                        node = linkedTreeMap.find(key, false);
                    } catch (ClassCastException unused) {
                        node = null;
                    }
                }
                // Same rule as remove: the key must be present and the values equal under
                // Objects.equals, so a null value matches only null.
                if (node != null && Objects.equals(node.value, entry.getValue())) {
                    found = true;
                }
                return found;
            case 1:
                // Key membership is delegated to the map's containsKey.
                return ((LinkedTreeMap) map).containsKey(obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public void clear() {
        int kind = this.kind;
        Map map = this.map;
        switch (kind) {
            // Both tree-map views clear the whole backing map; the ArrayMap view falls back to
            // AbstractCollection.clear, which removes through the iterator.
            case 0:
                ((LinkedTreeMap) map).clear();
                return;
            case 1:
                ((LinkedTreeMap) map).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public final int size() {
        int kind = this.kind;
        Map map = this.map;
        switch (kind) {
            case 0:
                // Size reads the backing map's size field directly for every kind.
                return ((LinkedTreeMap) map).size;
            case 1:
                return ((LinkedTreeMap) map).size;
            default:
                return ((ArrayMap) map).size;
        }
    }
}
