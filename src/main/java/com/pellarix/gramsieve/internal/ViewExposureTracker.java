package com.pellarix.gramsieve.internal;

/**
 * Tracks which host objects were shown; getObjectId reads an object's id field.
 */
public final class ViewExposureTracker {
    /** Whether exposures are tracked at all. */
    public volatile boolean enabled;
    /** The message object waiting to be recorded as shown; null for none. */
    public volatile Object pending;
    /** Ids of the messages recorded as shown. */
    public final java.util.Set<Long> shownIds = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** True when message is the pending object or has its id. */
    public boolean matches(Object message) {
        Object waiting = pending;
        if (waiting == null || message == null) {
            return false;
        }
        long id = getObjectId(message);
        return waiting == message || (id != 0L && id == getObjectId(waiting));
    }

    /** Records the pending message as shown and clears it. */
    public void flush() {
        Object waiting = pending;
        pending = null;
        if (waiting != null) {
            shownIds.add(getObjectId(waiting));
        }
    }

    /** Drops the pending message when it is owner (the object going away). */
    public void release(Object owner) {
        if (owner != null && pending == owner) {
            pending = null;
        }
    }

    /** The object's "id" field as a long, or 0 when it has none. */
    public static long getObjectId(Object target) {
        return ReflectUtil.toLong(0L, ReflectUtil.readMember(target, "id"));
    }
}
