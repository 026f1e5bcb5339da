package com.pellarix.gramsieve.internal;

/**
 * A cold stream of values that a collector receives one at a time.
 */
public interface Flow2 {
}
