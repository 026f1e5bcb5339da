package com.pellarix.gramsieve.internal;

/**
 * Throws the standard argument and state failures with a given message.
 */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails on a value that should not occur, naming it after the message prefix. */
    public static void error(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
