// Stand-in: Compose's Snapshot, a scope that observes state reads and writes.
package com.pellarix.gramsieve.internal;

/**
 * A snapshot scope with a read observer. enter makes it the thread's current snapshot and returns
 * the one it replaced, which restore puts back.
 */
public class StateSnapshot {
    public UnaryFunction readObserver;
    public boolean disposed;

    public StateSnapshot(UnaryFunction readObserver) {
        this.readObserver = readObserver;
    }

    public StateSnapshot enter() {
        StateSnapshot previous = (StateSnapshot) StateSnapshots.CURRENT.get();
        StateSnapshots.CURRENT.set(this);
        return previous;
    }

    public static void restore(StateSnapshot previous) {
        StateSnapshots.CURRENT.set(previous);
    }

    public void dispose() {
        disposed = true;
    }

    /** A read-only snapshot nested in this one whose observer also notifies this one's. */
    public StateSnapshot takeNested(UnaryFunction readObserver) {
        return new TransparentReadSnapshot(this, StateSnapshots.mergeObservers(readObserver, this.readObserver, true));
    }

}
