// Stand-in: Compose's Constraints, min/max width and height packed into one long.
package com.pellarix.gramsieve.internal;

/**
 * Min and max width and height packed 16 bits each (min width lowest); 0xFFFF in a max field means
 * unbounded (Integer.MAX_VALUE). The boxed form carries the packed value.
 */
public final class Constraints {
    private static final int INFINITE = 0xFFFF;

    public final long packed;

    public Constraints(long packed) {
        this.packed = packed;
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return field(minWidth) | field(maxWidth) << 16 | field(minHeight) << 32 | field(maxHeight) << 48;
    }

    private static long field(int value) {
        return value == Integer.MAX_VALUE ? INFINITE : Math.max(0, Math.min(value, INFINITE - 1));
    }

    private static int read(long constraints, int shift) {
        int value = (int) (constraints >>> shift) & INFINITE;
        return value == INFINITE ? Integer.MAX_VALUE : value;
    }

    public static int minWidth(long constraints) {
        return read(constraints, 0);
    }

    public static int maxWidth(long constraints) {
        return read(constraints, 16);
    }

    public static int minHeight(long constraints) {
        return read(constraints, 32);
    }

    public static int maxHeight(long constraints) {
        return read(constraints, 48);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != Integer.MAX_VALUE;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != Integer.MAX_VALUE;
    }

    /**
     * Copy with new bounds; bit 1, 2, 4, 8 of mask keeps the old min width, max width, min height,
     * max height instead of the value given.
     */
    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? minWidth(constraints) : minWidth,
                (mask & 2) != 0 ? maxWidth(constraints) : maxWidth,
                (mask & 4) != 0 ? minHeight(constraints) : minHeight,
                (mask & 8) != 0 ? maxHeight(constraints) : maxHeight);
    }
}
