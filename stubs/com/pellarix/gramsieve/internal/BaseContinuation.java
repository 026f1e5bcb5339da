// Stand-in: Kotlin's BaseContinuationImpl, the continuation a suspend function is called with.
package com.pellarix.gramsieve.internal;

/**
 * A continuation that holds the result it was resumed with.
 */
public class BaseContinuation implements Continuation {
    private final ContentHolder context;
    public Object result;
    public boolean resumed;

    public BaseContinuation(ContentHolder context) {
        this.context = context;
    }

    @Override
    public ContentHolder getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
        this.resumed = true;
    }
}
