package com.pellarix.gramsieve.internal;

/**
 * Requests focus for a text field: activate makes its state focused.
 */
public final class SessionManager {
    public final FocusOwner target;

    public SessionManager(FocusOwner target) {
        this.target = target;
    }

    public static void activate(SessionManager manager) {
        manager.target.activeState.setValue(Boolean.TRUE);
    }
}
