package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named runtime figures an extension sets for StallMonitor's reports; reads are copies taken
 * under this object's monitor.
 */
public final class RuntimeMetrics {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public synchronized Map<String, Object> snapshot() {
        return new LinkedHashMap<>(values);
    }
}
