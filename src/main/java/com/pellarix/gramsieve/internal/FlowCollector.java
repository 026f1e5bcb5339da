package com.pellarix.gramsieve.internal;

/**
 * Receives the values of a flow; emit may suspend (returning CoroutineIntrinsics.COROUTINE_SUSPENDED).
 */
public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
