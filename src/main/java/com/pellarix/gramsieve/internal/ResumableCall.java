package com.pellarix.gramsieve.internal;

/**
 * Continuation step that stores the value it was resumed with, sets the top bit of label and hands
 * itself to ExecutorUtil.runSuspending. It always reports COROUTINE_SUSPENDED to its caller.
 */
public final class ResumableCall extends ScopedTask {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is set, and the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        ExecutorUtil.runSuspending(this);
        return CoroutineIntrinsics.COROUTINE_SUSPENDED;
    }

    public ResumableCall(Continuation continuation) {
        super(continuation);
    }
}
