/*
 * Strategy that merges two long values into one, given a text direction.
 */
package com.pellarix.gramsieve.internal;

public interface LongCombiner {
    long combine(long first, long second, TextDirection direction);
}
