package com.pellarix.gramsieve.internal;

/**
 * What Metrics decides to do with a queued resource request.
 */
public enum RequestDecision {
    START,
    IGNORED,
    DISABLED,
    UNSUPPORTED,
    ALREADY_DONE
}
