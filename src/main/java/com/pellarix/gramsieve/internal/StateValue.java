package com.pellarix.gramsieve.internal;

/**
 * One stored state value; the holder of a lazily created layout node's state.
 */
public final class StateValue {
    public Object value;
}
