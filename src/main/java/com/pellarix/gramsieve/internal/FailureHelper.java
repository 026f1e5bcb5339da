package com.pellarix.gramsieve.internal;

/**
 * Throws the standard unchecked failures with a given message, so callers need no exception
 * construction of their own.
 */
public class FailureHelper {
    /** What the instance stands for, as numbered by the code that makes it. */
    public final int kind;

    public FailureHelper(int kind) {
        this.kind = kind;
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
