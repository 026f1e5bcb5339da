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
    /** The view and the object it shows that the tracker follows now. */
    public volatile java.lang.ref.WeakReference<Object> viewRef = new java.lang.ref.WeakReference<>(null);
    public volatile java.lang.ref.WeakReference<Object> targetRef = new java.lang.ref.WeakReference<>(null);
    /** Which refreshes were already let through (ViewRefreshGuard). */
    public final DispatchLog entryStore = new DispatchLog();
    /** Posts the exposure updates to the views' thread. */
    public final MenuItemInjector.Scheduler viewScheduler = new MenuItemInjector.Scheduler();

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

    /** The key part naming what kind of object target is: its class name. */
    public static String buildKey(Object target) {
        return target.getClass().getName();
    }

    /** The part telling which object target is: its id. */
    public static String describeTarget(Object target) {
        return String.valueOf(getObjectId(target));
    }

    /** The object's "id" field as a long, or 0 when it has none. */
    public static long getObjectId(Object target) {
        return ReflectUtil.toLong(0L, ReflectUtil.readMember(target, "id"));
    }

    /**
     * The time of the latest refresh let through per target (kind and description): a refresh
     * made at or before it is stale and refused.
     */
    public static final class DispatchLog {
        private final java.util.Map<String, Long> latest = new java.util.HashMap<>();

        /** Lets the refresh made at timeMs through unless a newer one was; label names its trigger. */
        public synchronized boolean shouldDispatch(String className, String methodName, long timeMs, String label) {
            String key = className + '#' + methodName;
            Long last = latest.get(key);
            if (last != null && last >= timeMs) {
                return false;
            }
            if (latest.size() >= 1024) {
                // Old targets are forgotten in one go rather than kept without bound.
                latest.clear();
            }
            latest.put(key, timeMs);
            return true;
        }
    }
}
