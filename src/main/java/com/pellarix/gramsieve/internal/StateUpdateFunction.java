package com.pellarix.gramsieve.internal;

/**
 * The state update a CacheListener is handed in onUpdate.
 */
public interface StateUpdateFunction {
}
