package com.pellarix.gramsieve.internal;

/**
 * A source of values read by index.
 */
public interface ValueType {
    Object valueAt(int index);
}
