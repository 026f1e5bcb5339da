package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Cache hit and miss counts plus per-metric timings (count, total, maximum) for ResultCache.
 */
public final class PerformanceStats {
    public final AtomicLong cacheHits = new AtomicLong();
    public final AtomicLong cacheMisses = new AtomicLong();
    public final MetricCounters[] counters = new MetricCounters[HookMetric.values().length];

    public PerformanceStats() {
        for (int i = 0; i < counters.length; i++) {
            counters[i] = new MetricCounters();
        }
    }

    /** Adds one timed run of the metric; negative durations count as 0. */
    public void record(HookMetric metric, long nanos) {
        MetricCounters c = counters[metric.ordinal()];
        long value = Math.max(0L, nanos);
        c.count.incrementAndGet();
        c.sumNanos.addAndGet(value);
        c.maxNanos.accumulateAndGet(value, Math::max);
    }
}
