package com.pellarix.gramsieve.internal;

/**
 * A StatsCounter cache value: the record's details and whether its line was written.
 */
public final class CachedEntry {
    public final CacheKey3 value;
    public final boolean logged;

    public CachedEntry(CacheKey3 value, boolean logged) {
        this.value = value;
        this.logged = logged;
    }
}
