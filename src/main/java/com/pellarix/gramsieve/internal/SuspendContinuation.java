package com.pellarix.gramsieve.internal;

/**
 * Where a suspended collection resumes with its result.
 */
public interface SuspendContinuation {
    void resumeWith(Object result);
}
