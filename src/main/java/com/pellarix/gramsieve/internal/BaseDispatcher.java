package com.pellarix.gramsieve.internal;

import java.util.concurrent.Executor;

/**
 * A coroutine dispatcher: the interceptor element of a context that runs resumed work on its
 * executor.
 */
public class BaseDispatcher implements ContextElement2 {
    public final Executor executor;

    public BaseDispatcher(Executor executor) {
        this.executor = executor;
    }

    /** Runs block on this dispatcher's executor. */
    public void dispatch(ContentHolder context, Runnable block) {
        executor.execute(block);
    }
}
