// Stand-in: Compose's Snapshot as the state records see it: an id and a write observer.
package com.pellarix.gramsieve.internal;

/**
 * A snapshot: records written in it carry its id; writes are reported to its write observer.
 */
public class Snapshot {
    private final long id;
    public ConfigConsumer writeObserver;

    public Snapshot(long id) {
        this.id = id;
    }

    public long id() {
        return id;
    }
}
