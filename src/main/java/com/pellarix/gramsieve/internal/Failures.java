package com.pellarix.gramsieve.internal;

/**
 * Throws the exceptions callers report failures with. The methods never return normally.
 */
public abstract class Failures {
    public static void raiseIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
