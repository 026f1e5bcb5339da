package com.pellarix.gramsieve.internal;

/**
 * Comparisons of packed long values.
 */
public final class LongBitsUtil {
    private LongBitsUtil() {
    }

    /** True when both packed values have the same bits. */
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
