package com.pellarix.gramsieve.internal;

/**
 * Opens traces (LogCore) for sessions and calls.
 */
public final class Tracing {
    /** Process-wide trace figures, read and reset by StallMonitor. */
    public static final TraceStats stats = new TraceStats();

    /** The current log context, whose owner the hooks clear when that object goes away. */
    public static final LogEntry current = new LogEntry();

    private Tracing() {
    }

    /** Opens a trace; when logged is false it stays silent until finished. */
    public static LogCore open(LogLevel category, String name, int level, long id, long ownerId, boolean logged) {
        LogCore trace = new LogCore(category, name, level, id, ownerId);
        if (logged) {
            trace.log(LogLevel2.IDLE, 0L, name);
        }
        return trace;
    }

    /** Opens and starts a trace of that category and name, closed by the returned handle. */
    public static Closeable1 begin(LogLevel category, String name) {
        LogCore trace = open(category, name, 0, 0L, 0L, false);
        trace.start();
        return new Closeable1(trace);
    }

    /** Logs a call that already ended: its duration in ms and the error it left, if any. */
    public static void record(LogLevel category, String name, long timeMs, Exception error) {
        LogCore trace = new LogCore(category, name, 0, 0L, 0L);
        trace.log(error == null ? LogLevel2.IDLE : LogLevel2.ERROR, timeMs, error == null ? name : String.valueOf(error));
        trace.finished = true;
    }

    /** value scaled by 1024 steps with a K, M or G suffix and one decimal, e.g. 1536 gives 1.5K. */
    public static String formatBytes(long value) {
        if (Math.abs(value) < 1024L) {
            return String.valueOf(value);
        }
        double scaled = value;
        int unit = -1;
        while (Math.abs(scaled) >= 1024.0 && unit < 2) {
            scaled /= 1024.0;
            unit++;
        }
        return String.format(java.util.Locale.ROOT, "%.1f", scaled) + "KMG".charAt(unit);
    }
}
