package com.pellarix.gramsieve.internal;

/**
 * Opens traces (LogCore) for sessions and calls.
 */
public final class Tracing {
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

    /** Logs a call that already ended: its duration in ms and the error it left, if any. */
    public static void record(LogLevel category, String name, long timeMs, Exception error) {
        LogCore trace = new LogCore(category, name, 0, 0L, 0L);
        trace.log(error == null ? LogLevel2.IDLE : LogLevel2.ERROR, timeMs, error == null ? name : String.valueOf(error));
        trace.finished = true;
    }
}
