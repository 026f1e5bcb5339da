package com.pellarix.gramsieve.internal;

/**
 * A flow of the current value of upstream passed through transform.
 */
public final class MappedFlow implements Flow2 {
    public final ValueProvider2 upstream;
    public final ComposeFunction transform;

    public MappedFlow(ValueProvider2 upstream, ComposeFunction transform) {
        this.upstream = upstream;
        this.transform = transform;
    }

    /**
     * Emits the mapped value to collector. When called again with its own resumed continuation
     * (sign bit of labelBits set), the emit it waited for has finished and collecting is done.
     */
    public Object collect(FlowCollector collector, Object unused, Continuation continuation) {
        if (continuation instanceof FlowCollectContinuation2) {
            FlowCollectContinuation2 resumed = (FlowCollectContinuation2) continuation;
            if ((resumed.labelBits & Integer.MIN_VALUE) != 0) {
                resumed.labelBits &= Integer.MAX_VALUE;
                ComposeUiUtils.throwIfFailure(resumed.result);
                return Unit.INSTANCE;
            }
        }
        Continuation step = continuation instanceof ScopedTask ? new FlowCollectContinuation2(this, (ScopedTask) continuation) : continuation;
        if (step instanceof FlowCollectContinuation2) {
            ((FlowCollectContinuation2) step).resultHolder = this;
        }
        Object emitted = collector.emit(transform.invoke(upstream.getValue()), step);
        return emitted == CoroutineIntrinsics.COROUTINE_SUSPENDED ? emitted : Unit.INSTANCE;
    }
}
