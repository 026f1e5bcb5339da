package com.pellarix.gramsieve.internal;

/**
 * A float as text with one decimal place, for toString output.
 */
public abstract class FloatFormat {
    public static String format(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return java.math.BigDecimal.valueOf(value).setScale(1, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
