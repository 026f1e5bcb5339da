/*
 * Keys hash by multiplying with 0x9E3779B9 and taking floorMod of the capacity, then probe forward
 * one slot at a time until a free one. put updates an existing key in place, or grows if needed
 * and takes the first free slot. No single entry is ever removed; clear empties all slots but
 * keeps the capacity.
 */
package com.pellarix.gramsieve.internal;

import java.util.Arrays;

/**
 * An open-addressing map from int keys to values. metadata holds one byte per slot, eight to a
 * long: 0x80 marks a free slot, a byte below 128 a filled one. The slots are scanned group by
 * group, the last group holding seven.
 */
public class IntKeyCache {
    private static final long FREE = 0x8080808080808080L;

    public int[] keys;
    public Object[] values;
    public long[] metadata;
    private int size;

    public IntKeyCache() {
        allocate(7);
    }

    private void allocate(int capacity) {
        keys = new int[capacity];
        values = new Object[capacity];
        // For capacity 7 this gives 2 longs, room for 16 marker bytes; the bytes past the last
        // slot stay 0x80.
        metadata = new long[(capacity + 1) / 8 + 1];
        Arrays.fill(metadata, FREE);
    }

    private int capacity() {
        return keys.length;
    }

    private boolean filled(int slot) {
        return ((metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xffL) < 128L;
    }

    private void mark(int slot, long marker) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xffL << shift)) | (marker << shift);
    }

    private int find(int key) {
        int cap = capacity();
        // The product wraps in int, and floorMod keeps the slot in 0 to cap - 1 even when it is
        // negative.
        int slot = Math.floorMod(key * 0x9E3779B9, cap);
        // The n < cap bound ends the probe after one full pass, so a table with no free slot still
        // returns -1.
        for (int n = 0; n < cap && filled(slot); n++) {
            if (keys[slot] == key) {
                return slot;
            }
            slot = (slot + 1) % cap;
        }
        return -1;
    }

    public boolean contains(int key) {
        return find(key) >= 0;
    }

    public Object get(int key) {
        int slot = find(key);
        return slot >= 0 ? values[slot] : null;
    }

    public void put(int key, Object value) {
        int slot = find(key);
        if (slot >= 0) {
            values[slot] = value;
            return;
        }
        // Grows at seven eighths full, re-inserting every entry.
        if ((size + 1) * 8 > capacity() * 7) {
            int[] oldKeys = keys;
            Object[] oldValues = values;
            long[] oldMeta = metadata;
            // Capacity goes 7, 15, 31; at capacity 7 the seventh new key gives 56 > 49 and grows,
            // so at most six keys share seven slots.
            allocate(capacity() * 2 + 1);
            size = 0;
            for (int i = 0; i < oldKeys.length; i++) {
                // The old markers are read inline because filled() now looks at the new, all-free
                // metadata.
                if (((oldMeta[i >> 3] >>> ((i & 7) << 3)) & 0xffL) < 128L) {
                    put(oldKeys[i], oldValues[i]);
                }
            }
        }
        int cap = capacity();
        slot = Math.floorMod(key * 0x9E3779B9, cap);
        while (filled(slot)) {
            slot = (slot + 1) % cap;
        }
        keys[slot] = key;
        values[slot] = value;
        // The key's low seven bits are always below 128, so the slot reads as filled; lookups
        // compare keys, never this marker.
        mark(slot, key & 0x7fL);
        size++;
    }

    public void clear() {
        Arrays.fill(metadata, FREE);
        // Keys stay in the array but are ignored, since every slot is marked free again.
        Arrays.fill(values, null);
        size = 0;
    }
}
