package com.pellarix.gramsieve.internal;

/**
 * Lifecycle events sent to a LifecycleEvents registry.
 */
public enum ActionScope {
    ON_PAUSE,
    ON_STOP
}
