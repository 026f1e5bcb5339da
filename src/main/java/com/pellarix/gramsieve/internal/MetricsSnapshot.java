/*
 * Holds fixed values of one hook metric's counters, copied out when a report is taken. Because the
 * fields are final, the report can read them without worrying about later updates to the live
 * counters.
 */
package com.pellarix.gramsieve.internal;

/**
 * The counters of one HookMetric as read (and reset) for one StallMonitor report.
 */
public final class MetricsSnapshot {
    public final long count;
    public final long sumNanos;
    public final long maxNanos;
    public final long errors;
    public final long timeouts;
    public final long bytes;
    public final long hits;
    public final long misses;
    public final long drops;
    public final long waitNanos;
    public final long blockNanos;
    public final long retries;
    /**
     * The array is stored as passed and is not copied, so its builder must not change it after
     * construction.
     */
    public final long[] histogram;

    public MetricsSnapshot(long count, long sumNanos, long maxNanos, long errors, long timeouts, long bytes, long hits,
            long misses, long drops, long waitNanos, long blockNanos, long retries, long[] histogram) {
        this.count = count;
        this.sumNanos = sumNanos;
        this.maxNanos = maxNanos;
        this.errors = errors;
        this.timeouts = timeouts;
        this.bytes = bytes;
        this.hits = hits;
        this.misses = misses;
        this.drops = drops;
        this.waitNanos = waitNanos;
        this.blockNanos = blockNanos;
        this.retries = retries;
        this.histogram = histogram;
    }
}
