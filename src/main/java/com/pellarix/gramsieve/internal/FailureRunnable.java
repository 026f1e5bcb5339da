package com.pellarix.gramsieve.internal;

/**
 * Reports a failed font request to its callback.
 */
public final class FailureRunnable implements Runnable {
    public final FontCallback callback;
    public final int status;

    public FailureRunnable(FontCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(status);
    }
}
