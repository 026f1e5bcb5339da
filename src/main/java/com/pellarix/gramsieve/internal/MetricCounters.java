/*
 * Holds one metric's counters as separate AtomicLong fields, so several threads can add to them
 * without a lock. The fields from count on form the hook-timing group. Each field is atomic on its
 * own, but nothing ties fields together, so a reader of several fields may see values from
 * different moments.
 */
package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counters of one metric, read and reset by the monitors. The first group counts page calls and
 * byte sizes (LogPipeline.recordMetrics), the second hook timings with six histogram buckets
 * (StallMonitor).
 */
public final class MetricCounters {
    public final AtomicLong calls = new AtomicLong();
    public final AtomicLong bytesTotal = new AtomicLong();
    /**
     * Starts at Long.MIN_VALUE instead of zero, so any size, even 0, compares greater than the
     * initial value.
     */
    public final AtomicLong bytesMax = new AtomicLong(Long.MIN_VALUE);
    public final AtomicLong flagged = new AtomicLong();
    public final AtomicLong zero = new AtomicLong();
    public final AtomicLong over = new AtomicLong();
    public final AtomicLong within = new AtomicLong();
    public final AtomicLong within2x = new AtomicLong();
    public final AtomicLong within3x = new AtomicLong();
    public final AtomicLong beyond = new AtomicLong();
    public final AtomicLong lines = new AtomicLong();
    public final AtomicLong bytesA = new AtomicLong();
    public final AtomicLong bytesB = new AtomicLong();
    public final AtomicLong bytesC = new AtomicLong();
    public final AtomicLong bytesD = new AtomicLong();
    public final AtomicLong bytesE = new AtomicLong();
    /**
     * Starts at Long.MIN_VALUE for the same reason as bytesMax.
     */
    public final AtomicLong bytesMaxE = new AtomicLong(Long.MIN_VALUE);

    public final AtomicLong count = new AtomicLong();
    public final AtomicLong sumNanos = new AtomicLong();
    /**
     * Unlike the byte maxima, this starts at 0, so a timing of 0 ns never exceeds it.
     */
    public final AtomicLong maxNanos = new AtomicLong();
    public final AtomicLong errors = new AtomicLong();
    public final AtomicLong timeouts = new AtomicLong();
    public final AtomicLong bytes = new AtomicLong();
    public final AtomicLong hits = new AtomicLong();
    public final AtomicLong misses = new AtomicLong();
    public final AtomicLong drops = new AtomicLong();
    public final AtomicLong waitNanos = new AtomicLong();
    public final AtomicLong blockNanos = new AtomicLong();
    public final AtomicLong retries = new AtomicLong();
    /**
     * Holds six slots, each filled by the constructor; the array elements are null until then.
     */
    public final AtomicLong[] buckets = new AtomicLong[6];

    public MetricCounters() {
        for (int i = 0; i < buckets.length; i++) {
            buckets[i] = new AtomicLong();
        }
    }
}
