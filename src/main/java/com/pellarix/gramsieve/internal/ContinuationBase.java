package com.pellarix.gramsieve.internal;

/**
 * A step of a suspending function compiled to a state machine. resumeWith runs the step and,
 * once it finishes instead of suspending, passes its outcome (a value or a Failure) on to the
 * completion, walking up the chain of such steps without recursion.
 */
public abstract class ContinuationBase implements InnerContinuation {
    public final Continuation completion;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    /** Runs the body from its stored label with the result of the call it waited for. */
    public Object invokeSuspend(Object result) {
        throw new IllegalStateException("No body for " + getClass().getName());
    }

    /** The step itself; by default the body. */
    public Object resume(Object result) {
        return invokeSuspend(result);
    }

    @Override
    public ContentHolder getContext() {
        return completion != null ? completion.getContext() : EmptyContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        ContinuationBase current = this;
        Object param = result;
        while (true) {
            Continuation next = current.completion;
            Object outcome;
            try {
                outcome = current.resume(param);
                if (outcome == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable failure) {
                outcome = new Failure(failure);
            }
            if (next instanceof ContinuationBase) {
                current = (ContinuationBase) next;
                param = outcome;
            } else {
                if (next != null) {
                    next.resumeWith(outcome);
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
