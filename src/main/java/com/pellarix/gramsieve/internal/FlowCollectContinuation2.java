/*
 * Continuation for MappedFlow.collect. On resume it stores the result, sets the top bit of
 * labelBits, and calls collect again with null arguments and itself.
 */
package com.pellarix.gramsieve.internal;

public final class FlowCollectContinuation2 extends ScopedTask {
    public Object result;
    public int labelBits;
    public MappedFlow resultHolder;
    public final MappedFlow flow;

    public FlowCollectContinuation2(MappedFlow flow, ScopedTask completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.flow.collect(null, null, this);
    }
}
