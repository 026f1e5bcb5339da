package com.pellarix.gramsieve.internal;

/**
 * One step of a view transition: the queue (callback) that receives its follow-up, and the epoch
 * that tells whether a follow-up still belongs to the current transition.
 */
public final class ViewTransition {
    public final ActionQueue callback;
    public final Runnable onFinished;
    public volatile Object epoch;

    public ViewTransition(ActionQueue callback, Runnable onFinished) {
        this.callback = callback;
        this.onFinished = onFinished;
    }

    /** Runs onFinished when epoch is still the current one; a stale follow-up does nothing. */
    public void finish(Object epoch) {
        if (this.epoch == epoch && onFinished != null) {
            onFinished.run();
        }
    }
}
