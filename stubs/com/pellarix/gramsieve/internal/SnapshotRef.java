// Stand-in: Compose's Snapshot as Snapshot.current gives it to layout helpers.
package com.pellarix.gramsieve.internal;

/**
 * A snapshot scope whose read observer is seen as a one-argument function.
 */
public class SnapshotRef extends StateSnapshot {

    public SnapshotRef(UnaryFunction readObserver) {
        super(readObserver);
    }

    /** The read observer, or null when reads are not observed. */
    public ConfigConsumer getReadObserver() {
        UnaryFunction observer = readObserver;
        return observer == null ? null : observer::invoke;
    }
}
