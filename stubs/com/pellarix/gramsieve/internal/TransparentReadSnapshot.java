// Stand-in: Compose's TransparentObserverSnapshot (read-only).
package com.pellarix.gramsieve.internal;

/**
 * A read-only snapshot that adds a read observer over its parent. It belongs to the thread that
 * made it.
 */
public final class TransparentReadSnapshot extends StateSnapshot {
    public final StateSnapshot parent;
    public final long threadId = ThreadHelpers.currentThreadId();

    public TransparentReadSnapshot(StateSnapshot parent, UnaryFunction readObserver) {
        super(readObserver);
        this.parent = parent;
    }
}
