package com.pellarix.gramsieve.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Runs the actions it is given one after another, in order, on the main thread.
 */
public final class ActionQueue implements Consumer<Runnable> {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void accept(Runnable action) {
        handler.post(action);
    }
}
