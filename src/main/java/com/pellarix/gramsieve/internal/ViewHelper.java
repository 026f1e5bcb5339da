package com.pellarix.gramsieve.internal;

/**
 * Diagnostic records of the host-facing helpers: one log line per step, with its area, the step
 * and an optional value.
 */
public final class ViewHelper {
    /** Ids of the custom accessibility actions the helpers registered on views (none so far). */
    public static final int[] ids = new int[0];

    private ViewHelper() {
    }

    /** Logs step of area (an outcome or a failure's name), with value when it is not null. */
    public static void recordError(String area, String step, Object value) {
        if (GramLog.debugEnabled) {
            GramLog.info("diagnostics", area, value == null ? step : step + ": " + value);
        }
    }
}
