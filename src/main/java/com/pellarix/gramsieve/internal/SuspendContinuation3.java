/*
 * Continuation for MemoryCache.lookup. On resume it stores the result, sets the top bit of
 * labelBits, and calls lookup again with a null argument and itself.
 */
package com.pellarix.gramsieve.internal;

public final class SuspendContinuation3 extends ScopedTask {
    public Object result;
    public int labelBits;
    public ValueHolder resultHolder;
    public final MemoryCache coroutine;

    public SuspendContinuation3(MemoryCache cache, Continuation completion) {
        super(completion);
        this.coroutine = cache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.coroutine.lookup(null, this);
    }
}
