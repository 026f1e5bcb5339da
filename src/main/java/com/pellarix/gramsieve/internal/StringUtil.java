package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

/**
 * Shortcuts for building strings: start a builder, append a program text or a value and finish.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderFor(long value) {
        return new StringBuilder().append(value);
    }

    public static String appendLabel(StringBuilder builder, String label, long value) {
        return builder.append(label).append(value).toString();
    }

    /** Appends the program text with the given key halves and finishes. */
    public static String appendNativeText(long high, long low, StringBuilder builder) {
        return builder.append(NativeBridge.text(high, low)).toString();
    }

    public static String build(long high, long low, StringBuilder builder) {
        return builder.append(NativeBridge.text(high, low)).toString();
    }

    public static String finishText(long high, long low, StringBuilder builder) {
        return builder.append(NativeBridge.text(high, low)).toString();
    }

    public static String finish(StringBuilder builder, String separator, long value) {
        return builder.append(separator).append(value).toString();
    }

    public static String appendToString(StringBuilder builder, String text, Object value) {
        return builder.append(text).append(value).toString();
    }

    public static String appendIntAndClose(StringBuilder builder, int value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendFloatAndClose(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String append(StringBuilder builder, float value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
