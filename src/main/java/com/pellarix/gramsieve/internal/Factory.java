package com.pellarix.gramsieve.internal;

/**
 * Builds a fresh instance of one type on demand (the JSON reader's object constructor).
 */
public interface Factory {
    Object create();
}
