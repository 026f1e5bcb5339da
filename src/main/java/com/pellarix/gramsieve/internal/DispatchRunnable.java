package com.pellarix.gramsieve.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands an action to the main thread: run() posts it there, or runs it at once when already on
 * the main thread.
 */
public final class DispatchRunnable implements Runnable {
    public final Runnable action;

    public DispatchRunnable(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
