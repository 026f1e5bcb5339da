/*
 * Both methods throw IllegalStateException with the given message and never return normally, so a
 * call ends the caller's path.
 */
package com.pellarix.gramsieve.internal;

/**
 * Throws IllegalStateException with a given message.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
