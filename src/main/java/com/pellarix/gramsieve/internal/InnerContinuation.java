package com.pellarix.gramsieve.internal;

/**
 * The continuation a dispatched one wraps and finally resumes.
 */
public interface InnerContinuation extends Continuation {
}
