/*
 * Activatable that always reports itself inactive and returns the StateNode given at construction.
 */
package com.pellarix.gramsieve.internal;

public final class FixedScopeOwner implements Activatable {
    public final StateNode scope;

    public FixedScopeOwner(final StateNode scope) {
        this.scope = scope;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final StateNode getState() {
        return this.scope;
    }
}
