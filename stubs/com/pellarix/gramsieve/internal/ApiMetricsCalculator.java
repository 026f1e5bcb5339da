// Stand-in: androidx.window's WindowMetricsCalculator for API 34 and later.
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

/**
 * Reads the current window bounds from the WindowManager of the context; a calculator for older
 * API levels can extend it.
 */
public class ApiMetricsCalculator {
    public static final ApiMetricsCalculator INSTANCE = new ApiMetricsCalculator();

    /** The computed window metrics. */
    public static final class Metrics {
        public final BoundsRect bounds;

        public Metrics(BoundsRect bounds) {
            this.bounds = bounds;
        }
    }

    /** The decorator key is not needed on these API levels. */
    public Metrics computeMetrics(Context context, ContextKeys decoratorKey) {
        Rect rect = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        return new Metrics(new BoundsRect(rect.left, rect.top, rect.right, rect.bottom));
    }
}
