package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;

/**
 * Traffic counted per host by NetworkTrafficMonitor (host to count); cleared and stopped on
 * StallMonitor.reset. Guarded by its own monitor.
 */
public final class HostStats {
    public boolean stopped;
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>();

    /** A modifiable copy of the entries. */
    public synchronized LinkedHashMap<String, Object> snapshot() {
        return new LinkedHashMap<>(entries);
    }
}
