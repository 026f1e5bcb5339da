package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Hook timing counters per HookMetric and the queue figures StallMonitor reports and resets
 * every 10 s; also the main thread the monitor first saw.
 */
public final class MetricsStore {
    public volatile Thread mainThread;
    public final MetricCounters[] counters = new MetricCounters[HookMetric.values().length];
    /** Work waiting right now (a level, not reset by reports). */
    public final AtomicInteger pending = new AtomicInteger();
    public final AtomicInteger pendingSize = new AtomicInteger();
    public final AtomicLong dropCount = new AtomicLong();
    public final AtomicLong skipCount = new AtomicLong();
    public final AtomicLong retryCount = new AtomicLong();
    public final AtomicLong timeoutCount = new AtomicLong();

    public MetricsStore() {
        for (int i = 0; i < counters.length; i++) {
            counters[i] = new MetricCounters();
        }
    }
}
