package com.pellarix.gramsieve.internal;

/**
 * The kind of a config entry; only PRIMARY entries are matched against a name.
 */
public enum Channel {
    PRIMARY
}
