package com.pellarix.gramsieve.internal;

/**
 * A failure inside the coroutine machinery itself, not in user code.
 */
public final class FatalError extends Error {
    public FatalError(String message, Throwable cause) {
        super(message, cause);
    }
}
