package com.pellarix.gramsieve.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The map a kind-2 ResultCache keeps its results in: access-ordered, dropping the least recently
 * used entry beyond 256.
 */
public final class VelocityTracker extends LinkedHashMap<Object, Object> {
    public VelocityTracker() {
        super(16, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > 256;
    }
}
