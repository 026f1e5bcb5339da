package com.pellarix.gramsieve.internal;

/**
 * A state that is active or not, and holds a state object (null when it has none).
 */
public interface Activatable {
    boolean isActive();

    Object getState();
}
