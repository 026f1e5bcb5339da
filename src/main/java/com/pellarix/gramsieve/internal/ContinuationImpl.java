package com.pellarix.gramsieve.internal;

/**
 * The body of a suspending lambda of the given arity; create makes a fresh instance bound to its
 * argument and completion.
 */
public abstract class ContinuationImpl extends ContinuationBase {
    public final int arity;

    public ContinuationImpl(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(value, completion) has not been overridden");
    }
}
