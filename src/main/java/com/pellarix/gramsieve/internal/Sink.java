package com.pellarix.gramsieve.internal;

/**
 * Maps an upstream value before it reaches the downstream collector.
 */
public interface Sink {
    Object transform(Object value);
}
