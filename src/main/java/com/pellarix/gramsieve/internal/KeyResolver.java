package com.pellarix.gramsieve.internal;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Works out the key a request runs under, and which keys are blocked.
 */
public final class KeyResolver {
    public final Set<String> blocked = ConcurrentHashMap.newKeySet();

    /** The key is the payload's own text form, or null when there is no payload. */
    public static String resolve(int id, ClassLoader classLoader, Object payload) {
        return payload == null ? null : String.valueOf(payload);
    }

    public boolean isBlocked(String key) {
        return key != null && blocked.contains(key);
    }
}
