package com.pellarix.gramsieve.internal;

/**
 * The accumulator of a context fold that keeps the first key it was given.
 */
public final class KeyHolder {
    public final ContextKey key;

    public KeyHolder(ContextKey key) {
        this.key = key;
    }
}
