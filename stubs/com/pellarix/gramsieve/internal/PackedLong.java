// Stand-in: Compose's TextUnit packing (unit type in bits 32-33, value as a float in the low half).
package com.pellarix.gramsieve.internal;

/**
 * Reads a packed text unit: flags gives its type bits (0 unspecified, 1L << 32 sp, 2L << 32 em) and
 * floatPart its value.
 */
public final class PackedLong {
    private PackedLong() {
    }

    public static long flags(long packed) {
        return packed & 0xff00000000L;
    }

    public static float floatPart(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
