package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements ComponentFactory {
    public static final WindowMetricsProvider instance = new WindowMetricsProvider();

    @Override
    public final MetricsInfo create(Context context, ContextKeys contextKeys) {
        // getCurrentWindowMetrics needs API level 30, and getDensity on WindowMetrics needs API
        // level 34.
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        return new MetricsInfo(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()),
                windowManager.getCurrentWindowMetrics().getDensity());
    }

}
