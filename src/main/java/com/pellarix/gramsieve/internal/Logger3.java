package com.pellarix.gramsieve.internal;

/**
 * A fixed-capacity counter table, one int slot per index.
 */
public final class Logger3 {
    public final int[] counts;

    public Logger3(int capacity) {
        this.counts = new int[capacity];
    }
}
