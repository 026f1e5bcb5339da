// Stand-in: kotlinx.coroutines' BufferOverflow.
package com.pellarix.gramsieve.internal;

/**
 * What a shared flow does when its buffer is full: wait, drop the oldest value, or drop the new one.
 */
public enum OverflowStrategy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
