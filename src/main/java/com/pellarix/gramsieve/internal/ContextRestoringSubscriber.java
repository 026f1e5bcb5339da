/*
 * Resumes a continuation while keeping thread context consistent. A per-thread snapshot saved by
 * saveContext is restored before resumption. The continuation's own context is installed around
 * resumeWith and undone afterward, unless an attached owner reports its snapshot already consumed
 * on this thread.
 */
package com.pellarix.gramsieve.internal;

public final class ContextRestoringSubscriber extends ContextSubscriber {
    /**
     * Holds a ContextSnapshot of context and old state, set only through saveContext and cleared
     * after each read.
     */
    public final ThreadLocal savedContext;
    /**
     * Set once saveContext has run on any thread, so onNext and isContextRestored can skip the
     * thread-local lookup when it is false.
     */
    private volatile boolean threadLocalIsSet;

    public ContextRestoringSubscriber(ContentHolder contentHolder, SuspendLambda suspendLambda) {
        // Adds the ExprNode.identity element to the context when it is absent, so the parent
        // always receives one.
        super(suspendLambda, contentHolder.get(ExprNode.identity) == null ? contentHolder.plus(ExprNode.identity) : contentHolder);
        this.savedContext = new ThreadLocal();
        ContentHolder lambdaContext = suspendLambda.context;
        // Throws NullPointerException if the lambda has no context.
        lambdaContext.getClass();
        if (!(lambdaContext.get(ContextKeys.contextKey) instanceof ContextElement2)) {
            // Updates the thread context and restores it at once, then saves the returned old
            // state so that onNext can restore it on resumption.
            Object updateThreadContext = ContextUtils.updateThreadContext(contentHolder, null);
            ContextUtils.restoreThreadContext(contentHolder, updateThreadContext);
            saveContext(contentHolder, updateThreadContext);
        }
    }

    public final boolean isContextRestored() {
        // This is false only when a snapshot was saved at some point but this thread no longer
        // holds one; either way the thread local is cleared.
        boolean pending = this.threadLocalIsSet && this.savedContext.get() == null;
        this.savedContext.remove();
        return !pending;
    }

    public final void saveContext(ContentHolder contentHolder, Object oldState) {
        this.threadLocalIsSet = true;
        this.savedContext.set(new ContextSnapshot(contentHolder, oldState));
    }

    @Override // com.pellarix.gramsieve.internal.ContextSubscriber
    public final void onNext(Object result) {
        if (this.threadLocalIsSet) {
            ContextSnapshot contextSnapshot = (ContextSnapshot) this.savedContext.get();
            if (contextSnapshot != null) {
                ContextUtils.restoreThreadContext((ContentHolder) contextSnapshot.first, contextSnapshot.second);
            }
            this.savedContext.remove();
        }
        Object normalizeResult = ContextUtils.normalizeResult(result);
        Continuation continuation = this.continuation;
        ContentHolder context = continuation.getContext();
        Object updateThreadContext = ContextUtils.updateThreadContext(context, null);
        ContextRestoringSubscriber owner = updateThreadContext != ContextUtils.UNINITIALIZED ? ContextScopeHelper.attachContext(continuation, context, updateThreadContext) : null;
        try {
            this.continuation.resumeWith(normalizeResult);
        } finally {
            // The restore is skipped only when an owner was attached and reports no snapshot left
            // on this thread.
            if (owner == null || owner.isContextRestored()) {
                ContextUtils.restoreThreadContext(context, updateThreadContext);
            }
        }
    }
}
