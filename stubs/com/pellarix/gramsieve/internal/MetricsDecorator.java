// Stand-in: androidx.window's WindowMetricsCalculatorDecorator.
package com.pellarix.gramsieve.internal;

/**
 * A decorator of the metrics calculator; config is the key handed to computeMetrics.
 */
public final class MetricsDecorator {
    public final Object config;

    public MetricsDecorator(Object config) {
        this.config = config;
    }
}
