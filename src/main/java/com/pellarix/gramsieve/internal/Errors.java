package com.pellarix.gramsieve.internal;

/**
 * Throws the standard exceptions with the given message; none of these return.
 */
public final class Errors {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** The message is followed by the offending value. */
    public static void illegalState(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
