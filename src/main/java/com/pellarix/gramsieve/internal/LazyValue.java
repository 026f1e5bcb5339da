package com.pellarix.gramsieve.internal;

/**
 * A value computed on first read and kept afterwards.
 */
public interface LazyValue {
    Object getValue();
}
