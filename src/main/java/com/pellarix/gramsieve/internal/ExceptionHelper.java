package com.pellarix.gramsieve.internal;

import kotlin.NotImplementedError;

/**
 * Fails a call path whose handling is not implemented.
 */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static void raise() {
        throw new NotImplementedError("An operation is not implemented.");
    }
}
