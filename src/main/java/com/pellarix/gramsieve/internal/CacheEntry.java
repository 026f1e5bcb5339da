package com.pellarix.gramsieve.internal;

/**
 * One cached entry of EntryStore, keyed by kind, owner and id: its value and label with the
 * revision and time they were stored, the etag and checksum they came with, an alias, whether it
 * is locked against updates, a user override of the value, and raw payload and extra bytes.
 */
public final class CacheEntry {
    public final int kind;
    public final long owner;
    public final long id;
    public final long revision;
    public final String value;
    public final String label;
    public final long stamp;
    public final String etag;
    public final String checksum;
    public final String alias;
    public boolean locked;
    public final boolean overridden;
    public final String overrideValue;
    public final byte[] payload;
    public byte[] extra;

    public CacheEntry(int kind, long owner, long id, long revision, String value, String label, long stamp, String etag,
            String checksum, String alias, boolean locked, boolean overridden, String overrideValue, byte[] payload) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
        this.revision = revision;
        this.value = value;
        this.label = label;
        this.stamp = stamp;
        this.etag = etag;
        this.checksum = checksum;
        this.alias = alias;
        this.locked = locked;
        this.overridden = overridden;
        this.overrideValue = overrideValue;
        this.payload = payload;
    }

    /** A placeholder entry with nothing stored yet, made at stamp. */
    public CacheEntry(int kind, long owner, long id, long stamp) {
        this(kind, owner, id, 0L, null, null, stamp, null, null, null, false, false, null, null);
    }

    public void setExtra(byte[] extra) {
        this.extra = extra;
    }
}
