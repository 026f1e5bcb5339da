package com.pellarix.gramsieve.internal;

/**
 * A chat's filter choice in the holder's radio group: forced on, forced off, or the default
 * (no override).
 */
public enum FilterMode {
    ENABLED,
    DISABLED,
    DEFAULT
}
