package com.pellarix.gramsieve.internal;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Times the tracked calls of ProxyInvocationHandler: entries whose call is running (active, with
 * the start time), durations (ms) of finished calls not yet reported (pending), and the entry
 * that finished last (current). Callers lock it.
 */
public final class RequestTracker {
    public final ArrayList<Long> pending = new ArrayList<>();
    public final LinkedHashMap<TrackedEntry, Long> active = new LinkedHashMap<>();
    public TrackedEntry current;

    /** True for an entry whose target is still alive. */
    public boolean isActive(TrackedEntry entry) {
        return entry != null && entry.target != null && entry.target.get() != null;
    }

    /** The tracker's clock, ms since boot. */
    public long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Ends a call; startTime -1 means the call was not the timed one. A failed call counts a
     * retry on the entry.
     */
    public synchronized void finishEntry(TrackedEntry entry, long startTime, Throwable error) {
        if (entry == null || startTime < 0) {
            return;
        }
        long end = now();
        active.remove(entry);
        entry.lastUpdate = end;
        if (error != null) {
            entry.retryCount++;
        }
        pending.add(Math.max(0L, end - startTime));
        current = entry;
    }
}
