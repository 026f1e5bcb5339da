package com.pellarix.gramsieve.internal;

/**
 * Repeats of one log event within its dedup window: how many were seen and how many reported.
 */
public final class DedupRecord {
    public final LogEvent event;
    public final long firstSeenNanos;
    public int count;
    public int reportedCount;
    public boolean inQueue = true;
    public boolean written;

    public DedupRecord(LogEvent event, long firstSeenNanos) {
        this.event = event;
        this.firstSeenNanos = firstSeenNanos;
    }
}
