package com.pellarix.gramsieve.internal;

/**
 * The state of one EntryStore key at a moment: its classification, the key parts, a copy of the
 * cached entry (snapshot) with the live entry, the failure time for RECENT_FAILURE, and the store
 * generation.
 */
public final class FetchResult2 {
    public final FetchState kind;
    public final int type;
    public final long owner;
    public final long id;
    public final String key;
    public final CacheEntry snapshot;
    public final CacheEntry entry;
    public final long timestamp;
    public final long generation;

    public FetchResult2(FetchState kind, int type, long owner, long id, String key, CacheEntry snapshot,
            CacheEntry entry, long timestamp, long generation) {
        this.kind = kind;
        this.type = type;
        this.owner = owner;
        this.id = id;
        this.key = key;
        this.snapshot = snapshot;
        this.entry = entry;
        this.timestamp = timestamp;
        this.generation = generation;
    }

    /** True when nothing is cached or known about the key, so a load may start. */
    public boolean canLoad() {
        return kind == FetchState.MISS;
    }
}
