package com.pellarix.gramsieve.internal;

/**
 * A suspending body that a SuspendContinuation4 re-enters with itself when it resumes.
 */
public abstract class StreamSession {
    /** Runs (or goes on with) the body; may return CoroutineIntrinsics.COROUTINE_SUSPENDED. */
    public abstract Object execute(Continuation continuation);
}
