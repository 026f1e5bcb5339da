package com.pellarix.gramsieve.internal;

/**
 * The state of a coroutine that finished by throwing cause.
 */
public class CompletedResult {
    public final Throwable cause;

    public CompletedResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "CompletedExceptionally[" + cause + "]";
    }
}
