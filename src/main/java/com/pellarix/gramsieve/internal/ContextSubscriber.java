package com.pellarix.gramsieve.internal;

/**
 * A coroutine scoped to a block: it runs in context and hands its outcome to the caller's
 * continuation.
 */
public class ContextSubscriber implements Continuation, ContextRestorer {
    public final Continuation continuation;
    public final ContentHolder context;

    public ContextSubscriber(Continuation continuation, ContentHolder context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public ContentHolder getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        onNext(result);
    }

    /** The block finished with result; by default the caller goes on with it. */
    public void onNext(Object result) {
        continuation.resumeWith(ContextUtils.normalizeResult(result));
    }
}
