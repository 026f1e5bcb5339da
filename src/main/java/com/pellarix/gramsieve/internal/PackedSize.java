/*
 * Holds two 32-bit floats in one long, one in the high half and one in the low half. The static
 * helpers work on the raw long so that callers can skip the wrapper. The wrapper's equals and
 * hashCode compare raw bits, so -0.0f and 0.0f in a half make different sizes.
 */
package com.pellarix.gramsieve.internal;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Compares the raw bits, matching equals: two values are the same only if every bit matches.
     */
    public static final boolean sameValue(long a, long b) {
        return a == b;
    }

    /**
     * Masking off bit 31 of each half drops the sign before the comparison, so a high half of
     * -3.0f and a low half of 2.0f give min(3.0, 2.0) = 2.0.
     */
    public static final float minDimension(long packed) {
        return Math.min(Float.intBitsToFloat((int) ((packed >> 32) & 2147483647L)),
                Float.intBitsToFloat((int) (packed & 2147483647L)));
    }

    public static final boolean isEmptyPacked(long packed) {
        // Clears any half whose sign bit is set, so negative sizes count as zero.
        long signs = ((-9223372034707292160L & packed) >>> 31) * -1L;
        long clamped = ~signs & packed;
        // Also returns true for the value that packedToString prints as Size.Unspecified.
        return (clamped & 4294967295L & (clamped >>> 32)) == 0L | packed == 9205357640488583168L;
    }

    public static String packedToString(long packed) {
        // This sentinel value is printed by name instead of as two floats.
        if (packed == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Size(");
        // The high half is printed first and the low half second, each through FloatFormat.format.
        sb.append(FloatFormat.format(Float.intBitsToFloat((int)(packed >> 32))));
        sb.append(", ");
        sb.append(FloatFormat.format(Float.intBitsToFloat((int)(packed & 4294967295L))));
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PackedSize 
                && packedValue == ((PackedSize)other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return packedToString(packedValue);
    }
}
