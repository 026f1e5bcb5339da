/*
 * Builds an IndexRange, passing start and end through unchanged.
 */
package com.pellarix.gramsieve.internal;

/**
 * Builds index ranges.
 */
public final class RangeUtil {
    private RangeUtil() {
    }

    public static IndexRange range(int start, int end) {
        return new IndexRange(start, end);
    }
}
