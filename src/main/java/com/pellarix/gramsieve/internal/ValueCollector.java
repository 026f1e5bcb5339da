package com.pellarix.gramsieve.internal;

/**
 * Receives each value of a stream; may return COROUTINE_SUSPENDED.
 */
public interface ValueCollector {
    Object emit(Object value, SuspendContinuation continuation);
}
