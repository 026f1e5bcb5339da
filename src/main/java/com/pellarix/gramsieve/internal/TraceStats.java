package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Process-wide trace figures (Tracing.stats): the main thread, the current state and time range,
 * open traces, per-LogLevel counters, and the log writer's flush, pending-byte and truncate
 * counts.
 */
public final class TraceStats {
    public volatile Thread mainThread;
    public volatile String state;
    public volatile String lastEvent;
    public final Range range = new Range();
    public final AtomicInteger activeCount = new AtomicInteger();
    public final AtomicLong flushCount = new AtomicLong();
    public final AtomicLong pendingBytes = new AtomicLong();
    public final AtomicLong truncateCount = new AtomicLong();
    public final AtomicLong openCount = new AtomicLong();
    public final LevelStats[] counters = new LevelStats[LogLevel.values().length];

    /** The first and last time (ms) a trace was seen. */
    public static final class Range {
        public volatile long start;
        public volatile long end;
    }

    public TraceStats() {
        for (int i = 0; i < counters.length; i++) {
            counters[i] = new LevelStats();
        }
    }

    /** The state, the open trace count and the main thread's name, space separated. */
    public String header() {
        Thread thread = mainThread;
        return String.valueOf(state) + ' ' + activeCount.get() + ' ' + (thread == null ? "" : thread.getName());
    }

    /** Each level's trace count, in LogLevel order, separated by '/'. */
    public String summary() {
        StringBuilder out = new StringBuilder();
        for (LevelStats level : counters) {
            if (out.length() != 0) {
                out.append('/');
            }
            out.append(level.count.get());
        }
        return out.toString();
    }
}
