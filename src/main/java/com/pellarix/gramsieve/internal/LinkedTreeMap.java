package com.pellarix.gramsieve.internal;

import java.util.Set;
import java.util.TreeMap;

/**
 * A map of comparable keys that keeps insertion order, as JSON objects read into a Map need.
 * Keys are found through a sorted index, so a key of another type throws ClassCastException in
 * find and null keys are refused.
 */
public final class LinkedTreeMap extends LinkedNodeMap {
    private final TreeMap<Object, LinkedNode> index = new TreeMap<>();
    public final boolean allowNullValues;
    /** The number of entries. */
    public int size;
    private Set entrySet;

    public LinkedTreeMap(boolean allowNullValues) {
        this.allowNullValues = allowNullValues;
    }

    /** The node of key; when there is none, a new one at the end if create, or else null. */
    public LinkedNode find(Object key, boolean create) {
        LinkedNode node = index.get(key);
        if (node == null && create) {
            node = new LinkedNode(key, header.prev, header);
            index.put(key, node);
            size++;
            modCount++;
        }
        return node;
    }

    /** Removes the node; with unlink, also takes it out of the insertion-order list. */
    @Override
    public void removeNode(LinkedNode node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        index.remove(node.key);
        size--;
        modCount++;
    }

    private LinkedNode find(Object key) {
        if (key == null) {
            return null;
        }
        try {
            return find(key, false);
        } catch (ClassCastException e) {
            return null;
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object get(Object key) {
        LinkedNode node = find(key);
        return node == null ? null : node.value;
    }

    @Override
    public boolean containsKey(Object key) {
        return find(key) != null;
    }

    @Override
    public Object put(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        return find(key, true).setValue(value);
    }

    @Override
    public Object remove(Object key) {
        LinkedNode node = find(key);
        if (node == null) {
            return null;
        }
        removeNode(node, true);
        return node.value;
    }

    @Override
    public void clear() {
        index.clear();
        header.next = header;
        header.prev = header;
        size = 0;
        modCount++;
    }

    @Override
    public Set entrySet() {
        if (entrySet == null) {
            entrySet = new MapEntrySetView(this, 0);
        }
        return entrySet;
    }
}
