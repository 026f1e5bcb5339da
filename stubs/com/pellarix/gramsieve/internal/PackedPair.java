// Stand-in: Compose's Size in its boxed form: two floats packed in one long.
package com.pellarix.gramsieve.internal;

/**
 * Two floats: the first's bits in the high 32 bits of packed, the second's in the low 32 bits.
 */
public final class PackedPair {
    public final long packed;

    public PackedPair(long packed) {
        this.packed = packed;
    }

    public static float unpackFirst(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float unpackSecond(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
