package com.pellarix.gramsieve.internal;

/**
 * A failed state that also records whether the failure was already handled.
 */
public class FailedResult extends CompletedResult {
    public volatile boolean handled;

    public FailedResult(Throwable cause, boolean handled) {
        super(cause);
        this.handled = handled;
    }
}
