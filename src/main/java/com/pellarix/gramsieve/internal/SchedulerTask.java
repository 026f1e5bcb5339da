package com.pellarix.gramsieve.internal;

/**
 * A unit of work for a dispatcher, with the time it was submitted and whether it blocks.
 */
public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public boolean blocking;

    public SchedulerTask(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
