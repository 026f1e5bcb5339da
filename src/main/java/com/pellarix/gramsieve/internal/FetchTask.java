package com.pellarix.gramsieve.internal;

/**
 * Loads one key from the backend's table on its worker and completes the EntryStore fetch: FOUND
 * with the entry, NOT_FOUND, or FAILED when the read throws.
 */
public final class FetchTask implements Runnable {
    public final EntryStore store;
    public final int type;
    public final long owner;
    public final long id;
    public final String key;
    public final FetchingState state;
    public final int kind;

    public FetchTask(EntryStore store, int type, long owner, long id, String key, FetchingState state, int kind) {
        this.store = store;
        this.type = type;
        this.owner = owner;
        this.id = id;
        this.key = key;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.completeFetch(type, owner, id, key, state, load(store, type, owner, id));
    }

    /** The fetch outcome as a status and value pair. */
    public static ConfigFactory load(EntryStore store, int type, long owner, long id) {
        try {
            CacheEntry entry = store.backend.database.read(type, owner, id);
            return new ConfigFactory(entry != null ? ErrorKind.FOUND : ErrorKind.NOT_FOUND, entry);
        } catch (RuntimeException e) {
            return new ConfigFactory(ErrorKind.FAILED, null);
        }
    }
}
