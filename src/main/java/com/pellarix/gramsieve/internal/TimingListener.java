package com.pellarix.gramsieve.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * The open trace sessions by key, and their ids; expired sessions are finished and forgotten.
 */
public final class TimingListener {
    public final Map<Object, TraceSession> sessions = new ConcurrentHashMap<>();
    public final Map<Object, Long> ids = new ConcurrentHashMap<>();
    public final BooleanSupplier readyCheck;

    public TimingListener(BooleanSupplier readyCheck) {
        this.readyCheck = readyCheck;
    }

    /** Finishes session with reason and, when remove is set, drops it from both maps. */
    public void expire(TraceSession session, String reason, boolean remove) {
        session.lock.stop();
        session.logger.finish(LogLevel2.SHUTDOWN, 0L, reason);
        if (remove) {
            sessions.values().remove(session);
            ids.keySet().removeIf(key -> !sessions.containsKey(key));
        }
    }
}
