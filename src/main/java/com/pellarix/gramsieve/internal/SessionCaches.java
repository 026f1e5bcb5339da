package com.pellarix.gramsieve.internal;

import android.app.Activity;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What StallMonitor keeps per visible activity: each resumed activity with its resume time
 * (held weakly), the number of lifecycle events seen, and the session counters.
 */
public final class SessionCaches {
    public final FailureHelper helper;
    public final StatsRegistry stats = new StatsRegistry();
    public final Object lock = new Object();
    public final WeakHashMap<Activity, Long> entries = new WeakHashMap<>();
    public final AtomicLong eventCount = new AtomicLong();

    public SessionCaches(FailureHelper helper) {
        this.helper = helper;
    }

    public void onActivityResumed(Activity activity) {
        eventCount.incrementAndGet();
        synchronized (lock) {
            entries.put(activity, System.nanoTime());
        }
    }

    public void onActivityStopped(Activity activity) {
        eventCount.incrementAndGet();
        synchronized (lock) {
            entries.remove(activity);
        }
    }

    public void clear() {
        synchronized (lock) {
            entries.clear();
        }
    }
}
