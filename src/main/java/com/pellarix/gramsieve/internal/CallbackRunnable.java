/*
 * Captures a callback and a typeface when built and delivers them when run, so it can be handed to
 * an Executor such as CallbackExecutor.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Typeface;

/**
 * Delivers a retrieved typeface to a font callback (kind 1).
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final FontCallback callback;
    public final Typeface typeface;
    public final boolean flag;

    public CallbackRunnable(int kind, FontCallback callback, Typeface typeface, boolean flag) {
        this.kind = kind;
        this.callback = callback;
        this.typeface = typeface;
        this.flag = flag;
    }

    @Override
    public void run() {
        // The typeface goes to the callback as it was given, null included.
        callback.onTypefaceRetrieved(typeface);
    }
}
