package com.pellarix.gramsieve.internal;

/**
 * The continuation of a suspending function's call (its state machine), resumed by the calls
 * it waits on.
 */
public abstract class ScopedTask extends ContinuationBase {
    public ScopedTask(Continuation completion) {
        super(completion);
    }
}
