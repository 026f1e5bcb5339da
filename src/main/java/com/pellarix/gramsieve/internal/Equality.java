package com.pellarix.gramsieve.internal;

/**
 * Null-safe equality, as Kotlin's == on objects.
 */
public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
