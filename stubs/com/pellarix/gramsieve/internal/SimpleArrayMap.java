// Stand-in: androidx.collection.SimpleArrayMap, a small map kept in plain arrays.
package com.pellarix.gramsieve.internal;

import java.util.Arrays;
import java.util.Objects;

/**
 * A map in arrays: j holds the key hashes, k the keys and values in pairs (key at 2i, value at
 * 2i+1) and l the number of entries. Lookups scan the hashes.
 */
public class SimpleArrayMap {
    public int[] j;
    public Object[] k;
    public int l;

    public SimpleArrayMap(int capacity) {
        j = new int[capacity];
        k = new Object[capacity << 1];
    }

    public void ensureCapacity(int capacity) {
        if (j.length < capacity) {
            j = Arrays.copyOf(j, capacity);
            k = Arrays.copyOf(k, capacity << 1);
        }
    }

    private int indexOf(Object key) {
        int hash = Objects.hashCode(key);
        for (int i = 0; i < l; i++) {
            if (j[i] == hash && Objects.equals(k[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object keyAt(int index) {
        return k[index << 1];
    }

    public Object valueAt(int index) {
        return k[(index << 1) + 1];
    }

    public Object setValueAt(int index, Object value) {
        Object old = k[(index << 1) + 1];
        k[(index << 1) + 1] = value;
        return old;
    }

    public Object removeAt(int index) {
        Object old = k[(index << 1) + 1];
        System.arraycopy(j, index + 1, j, index, l - index - 1);
        System.arraycopy(k, (index + 1) << 1, k, index << 1, (l - index - 1) << 1);
        l--;
        k[l << 1] = null;
        k[(l << 1) + 1] = null;
        return old;
    }

    public int size() {
        return l;
    }

    public boolean isEmpty() {
        return l == 0;
    }

    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public boolean containsValue(Object value) {
        for (int i = 0; i < l; i++) {
            if (Objects.equals(valueAt(i), value)) {
                return true;
            }
        }
        return false;
    }

    public Object get(Object key) {
        int index = indexOf(key);
        return index >= 0 ? valueAt(index) : null;
    }

    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        ensureCapacity(l == j.length ? Math.max(4, l * 2) : l);
        j[l] = Objects.hashCode(key);
        k[l << 1] = key;
        k[(l << 1) + 1] = value;
        l++;
        return null;
    }

    public Object remove(Object key) {
        int index = indexOf(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public void clear() {
        Arrays.fill(k, 0, l << 1, null);
        l = 0;
    }
}
