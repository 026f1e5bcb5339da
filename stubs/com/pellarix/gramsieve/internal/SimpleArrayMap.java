// Stand-in: androidx.collection.SimpleArrayMap, a small map kept in plain arrays.
package com.pellarix.gramsieve.internal;

import java.util.Arrays;
import java.util.Objects;

/**
 * A map in arrays: hashes holds the key hashes, array the keys and values in pairs (key at 2i,
 * value at 2i+1) and size the number of entries. Lookups scan the hashes.
 */
public class SimpleArrayMap {
    public int[] hashes;
    public Object[] array;
    public int size;

    public SimpleArrayMap(int capacity) {
        hashes = new int[capacity];
        array = new Object[capacity << 1];
    }

    public void ensureCapacity(int capacity) {
        if (hashes.length < capacity) {
            hashes = Arrays.copyOf(hashes, capacity);
            array = Arrays.copyOf(array, capacity << 1);
        }
    }

    private int indexOf(Object key) {
        int hash = Objects.hashCode(key);
        for (int i = 0; i < size; i++) {
            if (hashes[i] == hash && Objects.equals(array[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object keyAt(int index) {
        return array[index << 1];
    }

    public Object valueAt(int index) {
        return array[(index << 1) + 1];
    }

    public Object setValueAt(int index, Object value) {
        Object old = array[(index << 1) + 1];
        array[(index << 1) + 1] = value;
        return old;
    }

    public Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        System.arraycopy(hashes, index + 1, hashes, index, size - index - 1);
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public boolean containsValue(Object value) {
        for (int i = 0; i < size; i++) {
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
        ensureCapacity(size == hashes.length ? Math.max(4, size * 2) : size);
        hashes[size] = Objects.hashCode(key);
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    public Object remove(Object key) {
        int index = indexOf(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public void clear() {
        Arrays.fill(array, 0, size << 1, null);
        size = 0;
    }
}
