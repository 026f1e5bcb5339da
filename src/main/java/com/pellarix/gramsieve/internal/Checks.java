package com.pellarix.gramsieve.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Small checks, comparisons and list builders, and the exceptions that failed checks throw. The
 * throwing methods never return normally.
 */
public abstract class Checks {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isSameValue(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static void throwIfInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** A fixed-size list over a copy of the array. */
    public static <T> List<T> listOf(T[] items) {
        return Arrays.asList(items.clone());
    }

    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    /** The values as an unmodifiable list; a null value throws. */
    public static List<Object> checkAll(Object[] values) {
        return List.of(values);
    }

    /** The autofill content type of one hint. */
    public static SetWrapper hint(String hint) {
        return new SetWrapper(Collections.singleton(hint));
    }
}
