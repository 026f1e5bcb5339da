package com.pellarix.gramsieve.internal;

/**
 * Two dp paddings packed in one long: horizontal in the high 32 bits, vertical in the low.
 */
public final class PackedPadding {
    private PackedPadding() {
    }

    public static float horizontal(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float vertical(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
