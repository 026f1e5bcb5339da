// Stand-in: androidx.window's window metrics calculator for API levels below 34.
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * LEGACY_CALCULATOR takes the window bounds from the default display's real size.
 */
public final class SharedObject {
    public static final ApiMetricsCalculator LEGACY_CALCULATOR = new ApiMetricsCalculator() {
        @Override
        public Metrics computeMetrics(Context context, ContextKeys decoratorKey) {
            Point size = new Point();
            context.getSystemService(WindowManager.class).getDefaultDisplay().getRealSize(size);
            return new Metrics(new BoundsRect(0, 0, size.x, size.y));
        }
    };

    private SharedObject() {
    }
}
