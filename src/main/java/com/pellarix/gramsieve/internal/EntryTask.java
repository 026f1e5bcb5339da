package com.pellarix.gramsieve.internal;

/**
 * Loads a key that was classified as a miss (known) on the backend's worker and completes the
 * EntryStore fetch with what it read.
 */
public final class EntryTask implements Runnable {
    public final EntryStore store;
    public final FetchResult2 known;
    public final int type;
    public final long owner;
    public final long id;
    public final String key;
    public final FetchingState state;

    public EntryTask(EntryStore store, FetchResult2 known, int type, long owner, long id, String key, FetchingState state) {
        this.store = store;
        this.known = known;
        this.type = type;
        this.owner = owner;
        this.id = id;
        this.key = key;
        this.state = state;
    }

    @Override
    public void run() {
        store.completeFetch(type, owner, id, key, state, FetchTask.load(store, type, owner, id));
    }
}
