package com.pellarix.gramsieve.internal;

/**
 * Builds exceptions for the caller to throw.
 */
public abstract class ErrorFactory {
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }
}
