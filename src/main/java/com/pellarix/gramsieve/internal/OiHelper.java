package com.pellarix.gramsieve.internal;

/**
 * Reports a broken internal invariant of the layout code.
 */
public final class OiHelper {
    private OiHelper() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
