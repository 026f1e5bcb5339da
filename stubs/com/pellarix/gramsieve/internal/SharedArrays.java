// Stand-in: shared empty arrays in place of androidx.collection's internal ones.
package com.pellarix.gramsieve.internal;

/**
 * Shared empty arrays, so empty collections need not allocate one each.
 */
public abstract class SharedArrays {
    public static final long[] LONGS = new long[0];
}
