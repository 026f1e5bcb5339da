package com.pellarix.gramsieve.internal;

/**
 * A completion handler registered on a job; the job sets itself in job when registering it.
 */
public abstract class JobCompletionNode implements ActionHandler2 {
    public JobHandle job;

    public JobCompletionNode() {
    }

    public final JobHandle job() {
        return job;
    }

    /** True when the handler is called as soon as the job starts cancelling. */
    public abstract boolean onCancelling();
}
