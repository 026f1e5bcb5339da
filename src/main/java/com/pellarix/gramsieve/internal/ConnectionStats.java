package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;

/**
 * Open connections counted by NetworkTrafficMonitor (name to count); cleared and stopped on
 * StallMonitor.reset. Guarded by its own monitor.
 */
public final class ConnectionStats {
    public boolean stopped;
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>();

    /** A copy of the entries. */
    public synchronized LinkedHashMap<String, Object> snapshot() {
        return new LinkedHashMap<>(entries);
    }
}
