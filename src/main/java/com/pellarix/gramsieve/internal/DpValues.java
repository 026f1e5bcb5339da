package com.pellarix.gramsieve.internal;

/**
 * Density-independent lengths as text: the value followed by ".dp", or "Dp.Unspecified" for NaN.
 */
public abstract class DpValues {
    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
