package com.pellarix.gramsieve.internal;

/**
 * The main-thread check StallMonitor has armed: its sequence number (lastTick, 0 for none), when
 * it was armed, and the throttling times. Guarded by its own monitor.
 */
public final class TickState {
    public boolean stopped;
    public boolean armed;
    public long armedAt;
    public long lastTick;
    public long sequence;
    public long lastCheckAt;
    public long lastReportAt;

    public synchronized boolean isStopped() {
        return stopped;
    }

    /** Drops the armed check; the throttling times stay. */
    public synchronized void clear() {
        armed = false;
        armedAt = 0L;
        lastTick = 0L;
    }

    /** Nanoseconds the check tick has been armed at now, or -1 when it is no longer armed. */
    public synchronized long elapsedSince(long now, long tick) {
        if (!armed || tick == 0L || tick != lastTick) {
            return -1L;
        }
        return now - armedAt;
    }

    /** The armed check was answered (or can no longer be) at now: it is no longer waited for. */
    public synchronized void arm(long now) {
        armed = false;
        armedAt = 0L;
        lastTick = 0L;
    }
}
