package com.pellarix.gramsieve.internal;

/**
 * A value stream that can be collected; returns COROUTINE_SUSPENDED when collection suspends.
 */
public interface FlowOperator2 {
    Object collectInto(ValueCollector collector, SuspendContinuation continuation);
}
