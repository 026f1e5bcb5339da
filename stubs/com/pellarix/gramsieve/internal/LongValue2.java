// Stand-in: Compose's Offset in its boxed form: x and y as float bits packed in one long.
package com.pellarix.gramsieve.internal;

/**
 * An offset; value keeps x's float bits in the high 32 bits and y's in the low 32 bits.
 */
public final class LongValue2 {
    public final long value;

    public LongValue2(long value) {
        this.value = value;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    /** The offset with x replaced (bit 1 of mask keeps the old x); y is kept. */
    public static long copyDefault(long packed, float x, int mask) {
        float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : x;
        return ((long) Float.floatToRawIntBits(newX) << 32) | (packed & 0xFFFFFFFFL);
    }

    /** "Offset(x, y)" with one decimal, or "Offset.Unspecified" when both halves are NaN. */
    public static String format(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) packed);
        if (Float.isNaN(x) && Float.isNaN(y)) {
            return "Offset.Unspecified";
        }
        return "Offset(" + String.format(java.util.Locale.ROOT, "%.1f", x) + ", "
                + String.format(java.util.Locale.ROOT, "%.1f", y) + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongValue2 && ((LongValue2) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return format(value);
    }
}
