package com.pellarix.gramsieve.internal;

import java.lang.ref.WeakReference;

public final class TrackedEntry {
    public int hitCount;
    public int slot;
    public int retryCount;
    public boolean pinned;
    /**
     * -1 marks a timestamp that has never been set.
     */
    public long firstSeen = -1L;
    public long lastUpdate = -1L;
    public long lastCheck = -1L;
    public long lastSent = -1L;
    public long lastRead = -1L;
    /**
     * Unlike the -1 sentinels above, starts at -30000, so testing it against -1 cannot detect an
     * unset value.
     */
    public long lastFlush = -30000;
    public final long createdAt;
    /**
     * Held weakly so the entry does not keep its target alive; get() may return null.
     */
    public final WeakReference target;
    public final int flags;
    public final String label;
    public final long lastSeen;
    public final long expiresAt;

    public TrackedEntry(long createdAt, Object target, int flags, String label,
                        long lastSeen, long expiresAt) {
        this.createdAt = createdAt;
        this.target = new WeakReference(target);
        this.flags = flags;
        this.label = label;
        this.lastSeen = lastSeen;
        this.expiresAt = expiresAt;
    }
}
