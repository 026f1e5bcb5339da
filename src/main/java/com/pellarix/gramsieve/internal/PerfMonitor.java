package com.pellarix.gramsieve.internal;

/**
 * Formatting for stall reports.
 */
public final class PerfMonitor {
    private PerfMonitor() {
    }

    /** One frame per line, as StackTraceElement prints it, each line indented by a tab. */
    public static String formatStackTrace(StackTraceElement[] stack) {
        StringBuilder out = new StringBuilder();
        for (StackTraceElement frame : stack) {
            out.append('\n').append('\t').append(frame);
        }
        return out.toString();
    }
}
