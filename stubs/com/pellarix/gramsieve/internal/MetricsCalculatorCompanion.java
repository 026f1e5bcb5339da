// Stand-in: WindowMetricsCalculator.Companion, touched before the window size is computed.
package com.pellarix.gramsieve.internal;

/** The window metrics calculator's companion; the calculators themselves are chosen by API level. */
public final class MetricsCalculatorCompanion {
    public static final MetricsCalculatorCompanion INSTANCE = new MetricsCalculatorCompanion();

    private MetricsCalculatorCompanion() {
    }
}
