// Stand-in: Compose's TransparentObserverMutableSnapshot.
package com.pellarix.gramsieve.internal;

/**
 * A mutable snapshot that adds observers over its parent (or the global state) without isolating
 * anything. It belongs to the thread that made it.
 */
public final class TransparentMutableSnapshot extends MutableStateSnapshot {
    public final MutableStateSnapshot parent;
    public final long threadId = ThreadHelpers.currentThreadId();
    public final boolean mergeParentObservers;
    public final boolean ownsParent;

    public TransparentMutableSnapshot(MutableStateSnapshot parent, UnaryFunction readObserver, UnaryFunction writeObserver,
            boolean mergeParentObservers, boolean ownsParent) {
        super(mergeParentObservers && parent != null
                ? StateSnapshots.mergeObservers(readObserver, parent.readObserver, true) : readObserver,
                mergeParentObservers && parent != null
                ? StateSnapshots.mergeObservers(writeObserver, parent.writeObserver, true) : writeObserver);
        this.parent = parent;
        this.mergeParentObservers = mergeParentObservers;
        this.ownsParent = ownsParent;
    }

    @Override
    public void dispose() {
        super.dispose();
        if (ownsParent && parent != null) {
            parent.dispose();
        }
    }
}
