package com.pellarix.gramsieve.internal;

/**
 * Checks and saves an edited value; returns Boolean.TRUE when it was accepted.
 */
public interface FilterValidator {
    Object apply(Object value);
}
