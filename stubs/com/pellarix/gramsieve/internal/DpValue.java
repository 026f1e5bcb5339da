// Stand-in: Compose's Dp value class (a length in density-independent pixels).
package com.pellarix.gramsieve.internal;

/**
 * A length in dp.
 */
public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    /** Whether two dp lengths are the same (Float.compare, so NaN equals NaN). */
    public static boolean equalsValue(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DpValue && Float.compare(((DpValue) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
