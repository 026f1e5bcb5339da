// Stand-in: Compose's Snapshot companion: the thread's current snapshot and observer helpers.
package com.pellarix.gramsieve.internal;

/**
 * CURRENT holds each thread's entered snapshot (null outside any).
 */
public final class StateSnapshots {
    public static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();

    private StateSnapshots() {
    }

    /** A transparent snapshot over snapshot: mutable over a mutable one, read-only otherwise. */
    public static StateSnapshot createTransparent(StateSnapshot snapshot, UnaryFunction readObserver, boolean ownsParent) {
        if (snapshot == null || snapshot instanceof MutableStateSnapshot) {
            return new TransparentMutableSnapshot((MutableStateSnapshot) snapshot, readObserver, null, false, ownsParent);
        }
        return new TransparentReadSnapshot(snapshot, readObserver);
    }

    /** Both observers in turn (first, then second); either alone when the other is null. */
    public static UnaryFunction mergeObservers(UnaryFunction first, UnaryFunction second, boolean merge) {
        if (!merge || second == null || first == second) {
            return first != null ? first : (merge ? second : null);
        }
        if (first == null) {
            return second;
        }
        return state -> {
            first.invoke(state);
            second.invoke(state);
            return UnitValue.INSTANCE;
        };
    }
}
