package com.pellarix.gramsieve.internal;

/**
 * Compares a child's edges with its parent's. Each group of four flag bits (shifts 0, 4, 8, 12)
 * accepts a comparison of one edge pair: bit 1 greater, bit 2 equal, bit 4 less.
 */
public final class BoundsHelper {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int a, int b) {
        return a > b ? 1 : a == b ? 2 : 4;
    }

    public boolean matches() {
        int f = flags;
        if ((f & 7) != 0 && (f & compare(childStart, parentStart)) == 0) {
            return false;
        }
        if ((f & 0x70) != 0 && (f & (compare(childStart, parentEnd) << 4)) == 0) {
            return false;
        }
        if ((f & 0x700) != 0 && (f & (compare(childEnd, parentStart) << 8)) == 0) {
            return false;
        }
        return (f & 0x7000) == 0 || (f & (compare(childEnd, parentEnd) << 12)) != 0;
    }
}
