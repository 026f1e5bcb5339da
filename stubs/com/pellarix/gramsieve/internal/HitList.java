// Stand-in: the pointer changes of one event keyed by pointer id (a LongSparseArray in Compose).
package com.pellarix.gramsieve.internal;

import android.util.LongSparseArray;

/**
 * Pointer changes by pointer id, in id order.
 */
public final class HitList extends LongSparseArray<Object> {
    public HitList(int initialCapacity) {
        super(initialCapacity);
    }
}
