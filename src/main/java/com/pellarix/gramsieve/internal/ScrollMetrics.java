package com.pellarix.gramsieve.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * A scroll position that moves to a target in equal steps spread over a time span.
 */
public final class ScrollMetrics {
    public volatile int position;

    /**
     * Moves metrics to target in steps equal steps (at least one), the last one when durationMillis
     * has passed; the steps run on the main thread.
     */
    public static void animateScroll(ScrollMetrics metrics, int target, long durationMillis, int steps) {
        int count = Math.max(1, steps);
        int start = metrics.position;
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 1; i <= count; i++) {
            int step = i;
            handler.postDelayed(() -> metrics.position = start + (target - start) * step / count,
                    durationMillis * step / count);
        }
    }
}
