package com.pellarix.gramsieve.internal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A continuation that can be resumed or cancelled once: the first of resume and cancel wins and
 * the delegate goes on with it.
 */
public class Listener implements Continuation {
    public final Continuation delegate;
    /** The link to the parent job, disposed by detach. */
    public Placeable parentHandle;
    private final AtomicReference<Object> state = new AtomicReference<>();

    public Listener(Continuation delegate) {
        this.delegate = delegate;
    }

    @Override
    public ContentHolder getContext() {
        return delegate.getContext();
    }

    /** True when the delegate's dispatched wrapper can be reused for later waits. */
    public boolean isReusable() {
        return delegate instanceof ReusableDispatch;
    }

    /** Cancels with cause unless already resumed or cancelled; the delegate gets the failure. */
    public boolean cancel(Throwable cause) {
        CancelledContinuation cancelled = new CancelledContinuation(this, cause, false);
        if (!state.compareAndSet(null, cancelled)) {
            return false;
        }
        delegate.resumeWith(new Failure(cancelled.cause));
        return true;
    }

    /** Drops the link to the parent job. */
    public void detach() {
        Placeable handle = parentHandle;
        if (handle != null) {
            parentHandle = null;
            handle.dispose();
        }
    }

    public void resume(Object value) {
        resumeWith(value);
    }

    @Override
    public void resumeWith(Object result) {
        if (state.compareAndSet(null, result == null ? Unit.INSTANCE : result)) {
            delegate.resumeWith(result);
        }
    }
}
