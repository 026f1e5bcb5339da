package com.pellarix.gramsieve.internal;

/**
 * A suspended computation that goes on when resumed with a result (a value or a Failure).
 */
public interface Continuation {
    ContentHolder getContext();

    void resumeWith(Object result);
}
