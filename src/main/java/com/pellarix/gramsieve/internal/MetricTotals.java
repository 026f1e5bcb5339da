package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Totals kept beside MetricCounters since start; they are never reset. start is where every
 * total begins.
 */
public final class MetricTotals {
    public final AtomicLong calls;
    public final AtomicLong flagged;
    public final AtomicLong zero;
    public final AtomicLong over;
    public final AtomicLong lines;
    public final AtomicLong bytes;
    public final AtomicLong bytesMax;

    public MetricTotals(long start) {
        calls = new AtomicLong(start);
        flagged = new AtomicLong(start);
        zero = new AtomicLong(start);
        over = new AtomicLong(start);
        lines = new AtomicLong(start);
        bytes = new AtomicLong(start);
        bytesMax = new AtomicLong(start);
    }
}
