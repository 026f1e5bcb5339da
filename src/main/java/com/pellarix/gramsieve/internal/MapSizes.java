package com.pellarix.gramsieve.internal;

/**
 * Initial hash map capacities (Kotlin's mapCapacity).
 */
public final class MapSizes {
    private MapSizes() {
    }

    /** A capacity that holds expectedSize entries at the default load factor 0.75 without a resize. */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
