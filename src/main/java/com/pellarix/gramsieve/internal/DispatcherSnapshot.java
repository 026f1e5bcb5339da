package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Event-bus counters StallMonitor reports and resets: subscriptions, publications and their
 * outcomes, and the time (ns) spent waiting, running, idle, queued, sleeping and blocked.
 */
public final class DispatcherSnapshot {
    public final AtomicLong subscribe = new AtomicLong();
    public final AtomicLong publish = new AtomicLong();
    public final AtomicLong delivered = new AtomicLong();
    public final AtomicLong failure = new AtomicLong();
    public final AtomicLong cancelled = new AtomicLong();
    public final AtomicLong waiting = new AtomicLong();
    public final AtomicLong running = new AtomicLong();
    public final AtomicLong rejected = new AtomicLong();
    public final AtomicLong delayed = new AtomicLong();
    public final AtomicLong wait = new AtomicLong();
    public final AtomicLong run = new AtomicLong();
    public final AtomicLong idle = new AtomicLong();
    public final AtomicLong queue = new AtomicLong();
    public final AtomicLong sleep = new AtomicLong();
    public final AtomicLong block = new AtomicLong();
    public final AtomicLong retry = new AtomicLong();
    public final AtomicLong peakReadyQueue = new AtomicLong();
}
