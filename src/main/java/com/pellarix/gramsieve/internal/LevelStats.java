package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counters of one category of work: how many, their total and longest time, and how many ended
 * in an error or warning, were skipped or dropped.
 */
public final class LevelStats {
    public final AtomicLong count = new AtomicLong();
    public final AtomicLong totalNanos = new AtomicLong();
    public final AtomicLong maxNanos = new AtomicLong();
    public final AtomicLong errors = new AtomicLong();
    public final AtomicLong warnings = new AtomicLong();
    public final AtomicLong skipped = new AtomicLong();
    public final AtomicLong dropped = new AtomicLong();
}
