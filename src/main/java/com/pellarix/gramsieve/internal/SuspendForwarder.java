/*
 * Forwards each emitted value to a suspend handler and adapts the handler's result to what the
 * collector returns.
 */
package com.pellarix.gramsieve.internal;

public final class SuspendForwarder implements FlowCollector {
    public final SuspendHandler handler;

    public SuspendForwarder(SuspendHandler suspendHandler) {
        this.handler = suspendHandler;
    }

    @Override // com.pellarix.gramsieve.internal.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object result = this.handler.invoke(continuation, obj);
        // The suspend marker is passed through so the caller suspends; any other result is
        // replaced with Unit.
        return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
