package com.pellarix.gramsieve.internal;

/**
 * Passes each upstream value through the sink to the downstream collector, remembering it in the
 * result box. Kind 1 is the mapping collector.
 */
public final class CollectorTask implements ValueCollector {
    public final ResultBox result;
    public final ValueCollector downstream;
    public final Sink sink;
    public final int kind;

    public CollectorTask(ResultBox result, ValueCollector downstream, Sink sink, int kind) {
        this.result = result;
        this.downstream = downstream;
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, SuspendContinuation continuation) {
        Object mapped = sink.transform(value);
        result.value = mapped;
        return downstream.emit(mapped, continuation);
    }
}
