package com.pellarix.gramsieve.internal;

/**
 * Continuation that stores the value it is resumed with and sets the top bit of resultState. It
 * then runs the StreamSession body again, passing itself as the argument, and returns whatever the
 * body returns.
 */
public final class SuspendContinuation4 extends ContinuationBase {
    public int resultState;
    public Object result;
    public final StreamSession suspendBody;
    public StreamSession cachedBody;
    public SuspendContinuation4(StreamSession body, ContinuationBase completion) {
        super(completion);
        this.suspendBody = body;
    }
    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.resultState |= 0x80000000;
        return suspendBody.execute(this);
    }
}
