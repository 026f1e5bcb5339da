package com.pellarix.gramsieve.internal;

/**
 * An upstream stream that feeds each value to the given collector task.
 */
public interface FlowOperator {
    Object copyWith(CollectorTask task, SuspendContinuation continuation);
}
