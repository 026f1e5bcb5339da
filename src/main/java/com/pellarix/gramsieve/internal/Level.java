package com.pellarix.gramsieve.internal;

/**
 * A four-step severity, from FIRST (the lowest) to FOURTH.
 */
public enum Level {
    FIRST,
    SECOND,
    THIRD,
    FOURTH
}
