/*
 * allow() succeeds only once intervalMs of uptime have passed since its last success, and then
 * records that time; because it is synchronized, two callers cannot both pass.
 */
package com.pellarix.gramsieve.internal;

/**
 * Lets at most one dispatch through per interval.
 */
public final class DispatchGate {
    private final long intervalMs;
    /**
     * Starting at half of Long.MIN_VALUE lets the first call pass without now minus it
     * overflowing.
     */
    private long lastAllowed = Long.MIN_VALUE / 2;

    public DispatchGate(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public synchronized boolean allow() {
        long now = android.os.SystemClock.uptimeMillis();
        if (now - lastAllowed < intervalMs) {
            return false;
        }
        lastAllowed = now;
        return true;
    }
}
