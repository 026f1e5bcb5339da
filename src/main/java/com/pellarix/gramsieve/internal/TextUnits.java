package com.pellarix.gramsieve.internal;

/**
 * Packed text units: the unit type in bits 32..39 (1L << 32 sp, 2L << 32 em), the float value in
 * the low 32 bits.
 */
public final class TextUnits {
    private TextUnits() {
    }

    public static long type(long textUnit) {
        return textUnit & 0xFF00000000L;
    }

    public static float value(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
