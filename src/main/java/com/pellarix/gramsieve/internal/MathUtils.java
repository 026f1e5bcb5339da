package com.pellarix.gramsieve.internal;

/**
 * Number helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** Rounds half up; NaN is refused. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
