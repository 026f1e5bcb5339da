/*
 * Continuation for TimedCollector.collect. On resumption it stores the incoming result, sets the
 * top bit of label and calls owner.collect again with zero, null and itself.
 */
package com.pellarix.gramsieve.internal;

public final class FlowCollectContinuation extends ContinuationBase {
    public StateHolder holder;
    public Object result;
    public int label;
    public final TimedCollector owner;

    public FlowCollectContinuation(TimedCollector collector, ContinuationBase completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int invocation = this.label;
        // The OR with Integer.MIN_VALUE keeps the low bits of label and only adds the sign bit.
        this.label = invocation | Integer.MIN_VALUE;
        return this.owner.collect(0L, null, this);
    }
}
