/*
 * Stores semantics properties in parallel key and value arrays, filled in insertion order. Each
 * slot has one metadata byte, which marks whether the slot is in use. Lookups scan every slot, so
 * the stored hash bits only serve to mark a slot as in use.
 */
package com.pellarix.gramsieve.internal;

import java.util.Arrays;

/**
 * Semantics properties of one node: an open-addressing map keyed by PropertyKey, with the same
 * slot layout as IntKeyCache (one metadata byte per slot, 0x80 for a free one).
 */
public final class PropertyMap {
    public Object[] keys = new Object[7];
    public Object[] values = new Object[7];
    public long[] metadata = new long[2];
    private int size;

    public PropertyMap() {
        // A byte of 0x80 marks a slot free, and find skips free slots, so their null keys are
        // never dereferenced.
        Arrays.fill(metadata, 0x8080808080808080L);
    }

    private int find(Object key) {
        for (int slot = 0; slot < keys.length; slot++) {
            if (((metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xffL) < 128L && keys[slot].equals(key)) {
                return slot;
            }
        }
        return -1;
    }

    public Object get(PropertyKey key) {
        int slot = find(key);
        return slot >= 0 ? values[slot] : null;
    }

    public boolean contains(PropertyKey key) {
        return find(key) >= 0;
    }

    public void set(PropertyKey key, Object value) {
        int slot = find(key);
        if (slot < 0) {
            // Grows only when full: 7 slots become 15, then 31. The copied metadata words cover
            // slots 0 through cap, which includes every used slot.
            if (size == keys.length) {
                int cap = keys.length * 2 + 1;
                keys = Arrays.copyOf(keys, cap);
                values = Arrays.copyOf(values, cap);
                long[] grown = new long[(cap + 1) / 8 + 1];
                Arrays.fill(grown, 0x8080808080808080L);
                System.arraycopy(metadata, 0, grown, 0, metadata.length - 1);
                metadata = grown;
            }
            // New keys take the next index, so used slots stay contiguous.
            slot = size++;
            keys[slot] = key;
            int shift = (slot & 7) << 3;
            // Clears this slot's byte and writes the key's low seven hash bits, a value below 0x80
            // that reads as used.
            metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xffL << shift)) | ((key.hashCode() & 0x7fL) << shift);
        }
        values[slot] = value;
    }
}
