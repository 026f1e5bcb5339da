package com.pellarix.gramsieve.internal;

/**
 * A suspending lambda that runs in its completion's context.
 */
public abstract class SuspendLambda extends ContinuationImpl {
    public final ContentHolder context;

    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
        this.context = completion != null ? completion.getContext() : EmptyContext.INSTANCE;
    }

    @Override
    public ContentHolder getContext() {
        return context;
    }
}
