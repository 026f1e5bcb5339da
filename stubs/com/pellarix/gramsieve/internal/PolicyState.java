// Stand-in: Compose's SnapshotMutableState, a state with a mutation policy.
package com.pellarix.gramsieve.internal;

/**
 * A state that says which policy decides whether two values are equal.
 */
public interface PolicyState {
    ContextKeys getPolicy();
}
