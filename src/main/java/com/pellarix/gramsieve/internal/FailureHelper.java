package com.pellarix.gramsieve.internal;

/**
 * Throws the standard unchecked failures with a given message, so callers need no exception
 * construction of their own.
 */
public abstract class FailureHelper {
    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
