// Stand-in: androidx.window's WindowMetrics, the bounds and density of a window.
package com.pellarix.gramsieve.internal;

import android.graphics.Rect;

/**
 * A window's bounds in pixels and its display density.
 */
public final class MetricsInfo {
    public final Rect bounds;
    public final float density;

    public MetricsInfo(Rect bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
