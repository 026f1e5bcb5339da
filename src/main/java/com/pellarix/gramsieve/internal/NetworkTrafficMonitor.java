package com.pellarix.gramsieve.internal;

import android.content.Context;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Network figures that StallMonitor adds to its snapshot and reports: per-host traffic, request
 * counts, open connections and the timed requests. Guarded by its own monitor.
 */
public final class NetworkTrafficMonitor {
    public final HostStats hosts = new HostStats();
    public final ConnectionStats connections = new ConnectionStats();
    public final RequestTracker requests = new RequestTracker();
    public final LinkedHashMap<String, Long> counts = new LinkedHashMap<>();
    public volatile Object state;
    public volatile boolean stopped;

    /** Writes a line to the performance log. */
    public static void logMessage(String message) {
        GramLog.info(NativeBridge.text(-8524486223241417876L, -784630641570476684L),
                NativeBridge.text(-176201492647498512L, 423121720978505279L), message);
    }

    /**
     * One line per host with its count, then the finished request durations (ms), which are
     * reported once.
     */
    public List<String> collectStats(Context context) {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, Object> entry : hosts.snapshot().entrySet()) {
            lines.add(entry.getKey() + '=' + entry.getValue());
        }
        synchronized (requests) {
            if (!requests.pending.isEmpty()) {
                lines.add(String.valueOf(requests.pending));
                requests.pending.clear();
            }
        }
        return lines;
    }
}
