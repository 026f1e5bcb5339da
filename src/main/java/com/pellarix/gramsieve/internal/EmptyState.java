/*
 * Placeholder Activatable that carries only an active flag: isActive reports it, getState always
 * returns null, and toString prints Empty with Active or New.
 */
package com.pellarix.gramsieve.internal;

public final class EmptyState implements Activatable {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final StateHolder getState() {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
