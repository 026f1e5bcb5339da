package com.pellarix.gramsieve.internal;

/**
 * A suspending action on one value; may return CoroutineIntrinsics.COROUTINE_SUSPENDED.
 */
public interface SuspendHandler {
    Object invoke(Continuation continuation, Object value);
}
