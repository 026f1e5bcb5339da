package com.pellarix.gramsieve.internal;

/**
 * Counts from one store call: records handled, bytes written, failures and dropped records.
 */
public final class Stats {
    public static final Stats EMPTY = new Stats(0L, 0L, 0L, 0L);

    public final long count;
    public final long bytes;
    public final long failures;
    public final long dropped;

    public Stats(long count, long bytes, long failures, long dropped) {
        this.count = count;
        this.bytes = bytes;
        this.failures = failures;
        this.dropped = dropped;
    }
}
