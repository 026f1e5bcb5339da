package com.pellarix.gramsieve.internal;

import com.google.gson.JsonParser;

/**
 * Small shared helpers.
 */
public abstract class CompareUtil {
    /** Whether both are null or first equals second. */
    /** The items as a fixed-size list, in order. */
    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... items) {
        return java.util.Arrays.asList(items);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Parses one JSON document; malformed text throws com.google.gson.JsonSyntaxException. */
    public static JsonNode parse(String json) {
        return JsonNode.of(JsonParser.parseString(json));
    }

    /** Reports a late-initialized property read before it was set. */
    public static void fail(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** As objectsEqual (Kotlin's Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        return objectsEqual(first, second);
    }

    /** Fails for a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** As objectsEqual, under the name the comparators use. */
    public static boolean equal(Object first, Object second) {
        return objectsEqual(first, second);
    }

    /** Compares two ints: negative, zero or positive as first is below, equal to or above second. */
    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }
}
