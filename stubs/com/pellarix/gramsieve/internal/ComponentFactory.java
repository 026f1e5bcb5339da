// Stand-in: androidx.window's way to compute window metrics for a context.
package com.pellarix.gramsieve.internal;

import android.content.Context;

/**
 * Builds the metrics of the window a context shows in.
 */
public interface ComponentFactory {
    MetricsInfo create(Context context, ContextKeys contextKeys);
}
