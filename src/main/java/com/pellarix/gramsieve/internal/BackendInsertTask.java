package com.pellarix.gramsieve.internal;

/**
 * Writes a new entry into the backend's table on its worker.
 */
public final class BackendInsertTask implements Runnable {
    public final CacheBackend backend;
    public final int type;
    public final CacheEntry entry;
    public final int kind;

    public BackendInsertTask(CacheBackend backend, int type, CacheEntry entry, int kind) {
        this.backend = backend;
        this.type = type;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public void run() {
        backend.store.put(entry);
    }
}
