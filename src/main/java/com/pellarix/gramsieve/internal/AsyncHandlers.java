package com.pellarix.gramsieve.internal;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Builds handlers whose messages are not held back by sync barriers (asynchronous), where the
 * platform allows it.
 */
public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler create(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
