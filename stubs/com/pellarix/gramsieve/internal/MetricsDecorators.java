// Stand-in: androidx.window's default (identity) metrics decorator.
package com.pellarix.gramsieve.internal;

/**
 * DEFAULT leaves the calculator unchanged, so it carries no configuration.
 */
public final class MetricsDecorators {
    public static final MetricsDecorator DEFAULT = new MetricsDecorator(null);

    private MetricsDecorators() {
    }
}
