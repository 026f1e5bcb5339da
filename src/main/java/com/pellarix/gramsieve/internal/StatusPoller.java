package com.pellarix.gramsieve.internal;

import android.os.Handler;
import android.os.Looper;
import java.util.function.BooleanSupplier;

/**
 * Polls a status check every interval until it reports done.
 */
public final class StatusPoller {
    private final BooleanSupplier check;
    private final long intervalMs;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public StatusPoller(BooleanSupplier check, long intervalMs) {
        this.check = check;
        this.intervalMs = intervalMs;
    }

    public void poll() {
        if (!check.getAsBoolean()) {
            handler.postDelayed(new TaskRunnable3(18, this), intervalMs);
        }
    }
}
