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

    /** The prefix shown before a description of the given keyword: the keyword's number. */
    public static String prefixFor(int keyword) {
        return String.valueOf(keyword);
    }

    /** prefix, separator and text joined. */
    public static String join(String prefix, String separator, String text) {
        return prefix + separator + text;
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

    /** Stores the key hash in the composer's slot and sets value on the current node through setter. */
    public static void applyKeyHash(int keyHash, UiComposer composer, int value, NodeSetter setter) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, setter);
    }

    /** As above, for a setter given as a two-argument lambda (node, value). */
    public static void applyKeyHash(int keyHash, UiComposer composer, int value,
            kotlin.jvm.functions.Function2<Object, Object, Object> setter) {
        applyKeyHash(keyHash, composer, value, (NodeSetter) setter::invoke);
    }

    /** As applyKeyHash: stores the key hash and sets value on the current node. */
    public static void updateIfChanged(int keyHash, UiComposer composer, int value, NodeSetter setter) {
        applyKeyHash(keyHash, composer, value, setter);
    }

    /** Appends middle and suffix to builder and finishes. */
    public static String concat(StringBuilder builder, String middle, String suffix) {
        return builder.append(middle).append(suffix).toString();
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** An IllegalStateException with message, for the caller to throw. */
    public static IllegalStateException error(String message) {
        return new IllegalStateException(message);
    }

    /** Closes target when it is AutoCloseable; anything else is left alone. */
    public static void close(Object target) throws Exception {
        if (target instanceof AutoCloseable) {
            ((AutoCloseable) target).close();
        }
    }
}
