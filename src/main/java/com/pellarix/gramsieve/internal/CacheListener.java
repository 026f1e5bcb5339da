/*
 * Listener contract in which only onInvalidate must be implemented; the other hooks do nothing by
 * default and priority defaults to zero.
 */
package com.pellarix.gramsieve.internal;

public interface CacheListener {
    default void onEntryChanged(int i, long j) {
    }

    void onInvalidate();

    default int priority() {
        return 0;
    }

    default void onUpdate(StateUpdateFunction stateUpdateFunction) {
    }
}
