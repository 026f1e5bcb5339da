package com.pellarix.gramsieve.internal;

/**
 * Reports a broken invariant without stopping the caller: the stack trace of where it was found
 * goes to the log.
 */
public final class ErrorReporter2 {
    private ErrorReporter2() {
    }

    public static void reportError() {
        new IllegalStateException().printStackTrace();
    }
}
