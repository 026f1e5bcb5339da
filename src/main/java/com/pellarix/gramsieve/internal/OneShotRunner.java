package com.pellarix.gramsieve.internal;

/**
 * Holds one runnable that runs at most once.
 */
public final class OneShotRunner {
    public Runnable pending;

    public OneShotRunner(Runnable pending) {
        this.pending = pending;
    }
}
