package com.pellarix.gramsieve.internal;

import android.util.LruCache;

/**
 * The in-memory entries of EntryStore by key, least recently used dropped beyond the limit the
 * kind picks (kind 2: 500 entries). Callers lock it themselves.
 */
public final class MemoryCache {
    public final int kind;
    public final LruCache<String, CacheEntry> lruCache;

    public MemoryCache(int kind) {
        this.kind = kind;
        this.lruCache = new LruCache<>(kind == 2 ? 500 : 100);
    }

    public CacheEntry get(String key) {
        return lruCache.get(key);
    }

    public void put(CacheEntry entry, String key) {
        lruCache.put(key, entry);
    }

    /**
     * The entry under key, for a suspending caller; an in-memory lookup never suspends. Called
     * again with its own resumed continuation, it returns the stored result.
     */
    public Object lookup(String key, Continuation continuation) {
        if (continuation instanceof SuspendContinuation3) {
            SuspendContinuation3 resumed = (SuspendContinuation3) continuation;
            if ((resumed.labelBits & Integer.MIN_VALUE) != 0) {
                resumed.labelBits &= Integer.MAX_VALUE;
                ComposeUiUtils.throwIfFailure(resumed.result);
                return resumed.result;
            }
        }
        return get(key);
    }
}
