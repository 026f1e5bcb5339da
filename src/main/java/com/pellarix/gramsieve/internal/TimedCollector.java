package com.pellarix.gramsieve.internal;

/**
 * Passes values on to downstream, recording when the last one was collected.
 */
public final class TimedCollector {
    public final FlowCollector downstream;
    public volatile long lastCollectedAt;

    public TimedCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    /**
     * Emits value to downstream at time (milliseconds). When called again with its own resumed
     * continuation (sign bit of label set), the emit it waited for has finished.
     */
    public Object collect(long time, Object value, Continuation continuation) {
        if (continuation instanceof FlowCollectContinuation) {
            FlowCollectContinuation resumed = (FlowCollectContinuation) continuation;
            if ((resumed.label & Integer.MIN_VALUE) != 0) {
                resumed.label &= Integer.MAX_VALUE;
                ComposeUiUtils.throwIfFailure(resumed.result);
                return Unit.INSTANCE;
            }
        }
        lastCollectedAt = time;
        Continuation step = continuation instanceof ContinuationBase ? new FlowCollectContinuation(this, (ContinuationBase) continuation) : continuation;
        Object emitted = downstream.emit(value, step);
        return emitted == CoroutineIntrinsics.COROUTINE_SUSPENDED ? emitted : Unit.INSTANCE;
    }
}
