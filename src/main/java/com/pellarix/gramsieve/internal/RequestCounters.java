package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts of load attempts, starts and bytes; publish hands a snapshot to a listener.
 */
public final class RequestCounters {
    public final AtomicLong attempts = new AtomicLong();
    public final AtomicLong started = new AtomicLong();
    public final AtomicLong bytes = new AtomicLong();
    private final java.util.function.Consumer<long[]> listener;

    public RequestCounters(java.util.function.Consumer<long[]> listener) {
        this.listener = listener;
    }

    public void publish() {
        listener.accept(new long[]{attempts.get(), started.get(), bytes.get()});
    }
}
