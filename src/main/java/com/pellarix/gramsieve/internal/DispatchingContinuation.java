package com.pellarix.gramsieve.internal;

/**
 * Wraps a continuation so that resuming it runs on its dispatcher instead of the resuming
 * thread; the result waits in state until the task runs.
 */
public class DispatchingContinuation extends DispatchedTask implements Continuation {
    public final BaseDispatcher dispatcher;
    public final InnerContinuation delegate;
    /** The thread-context state the resume installs; none here. */
    public final Object threadState = null;
    private Object state;

    public DispatchingContinuation(BaseDispatcher dispatcher, InnerContinuation delegate) {
        super(0);
        this.dispatcher = dispatcher;
        this.delegate = delegate;
    }

    @Override
    public ContentHolder getContext() {
        return delegate.getContext();
    }

    @Override
    public Continuation getContinuation() {
        return this;
    }

    @Override
    public Object takeState() {
        Object taken = state;
        state = null;
        return taken;
    }

    @Override
    public void resumeWith(Object result) {
        state = result;
        cancellableMode = 0;
        dispatcher.dispatch(getContext(), this);
    }
}
