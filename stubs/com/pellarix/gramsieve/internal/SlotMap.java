// Stand-in: androidx.collection's MutableScatterMap, reduced to the slot arrays and removeAt.
package com.pellarix.gramsieve.internal;

import java.util.Arrays;

/**
 * An open-addressing map: keys and values by slot, and one metadata byte per slot in groups of
 * eight (below 0x80 for a used slot, 0x80 for an empty one, 0xFE for a removed one). The last
 * metadata word only closes the table.
 */
public final class SlotMap {
    public Object[] keys = new Object[7];
    public Object[] values = new Object[7];
    public long[] metadata = new long[2];

    public SlotMap() {
        Arrays.fill(metadata, 0x8080808080808080L);
    }

    /** Frees the slot at index and returns the value it held. */
    public Object removeAt(int index) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = (metadata[index >> 3] & ~(0xffL << shift)) | (0xfeL << shift);
        Object value = values[index];
        keys[index] = null;
        values[index] = null;
        return value;
    }
}
