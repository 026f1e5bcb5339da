/*
 * An immutable map key that compares by value: equals and hashCode cover the same four fields, so
 * equal keys always hash alike and can be looked up in hash maps.
 */
package com.pellarix.gramsieve.internal;

/**
 * The identity of a source record in StatsCounter: hash, dc id, size and modification time.
 */
public final class CacheKey2 {
    public final int hash;
    public final int dcId;
    public final long size;
    public final long mtime;

    public CacheKey2(int hash, int dcId, long size, long mtime) {
        this.hash = hash;
        this.dcId = dcId;
        this.size = size;
        this.mtime = mtime;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null too, so equals(null) returns false.
        if (!(o instanceof CacheKey2)) {
            return false;
        }
        CacheKey2 k = (CacheKey2) o;
        return hash == k.hash && dcId == k.dcId && size == k.size && mtime == k.mtime;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(hash, dcId, size, mtime);
    }
}
