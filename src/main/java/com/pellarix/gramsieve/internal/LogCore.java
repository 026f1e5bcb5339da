package com.pellarix.gramsieve.internal;

import android.util.Log;

/**
 * One open trace: its category, name and ids, and when it began; finish closes it once and logs
 * its duration.
 */
public final class LogCore {
    public final LogLevel category;
    public final String name;
    public final int level;
    public final long id;
    public final long ownerId;
    public final long startNanos = System.nanoTime();
    public boolean finished;

    public LogCore(LogLevel category, String name, int level, long id, long ownerId) {
        this.category = category;
        this.name = name;
        this.level = level;
        this.id = id;
        this.ownerId = ownerId;
    }

    /** Logs a line under this trace without closing it. */
    public void log(LogLevel2 outcome, long value, String message) {
        Log.i(category.name(), name + " #" + id + " " + outcome + " " + value + " " + message);
    }

    /** Closes the trace with an outcome; later calls are ignored. */
    public synchronized void finish(LogLevel2 outcome, long value, String message) {
        if (finished) {
            return;
        }
        finished = true;
        log(outcome, value, message + " (" + (System.nanoTime() - startNanos) / 1000000L + " ms)");
    }

    /** Marks the trace as running. */
    public void start() {
        log(LogLevel2.IDLE, 0L, "start");
    }

    /** Closes the trace as a success with a result value (a count or a size). */
    public void success(long value) {
        finish(LogLevel2.IDLE, value, "ok");
    }

    public void onSuccess(long value) {
        success(value);
    }

    /** Closes the trace with a plain result value. */
    public void finish(long value) {
        finish(LogLevel2.IDLE, value, "done");
    }

    /** Closes the trace as failed with the error's class and message. */
    public void fail(Throwable error) {
        finish(LogLevel2.ERROR, 0L, error.getClass().getSimpleName() + ": " + error.getMessage());
    }

    public void onFailure(Exception error) {
        fail(error);
    }

    /** Closes the trace without an outcome. */
    public void cancel() {
        finish(LogLevel2.SHUTDOWN, 0L, "cancelled");
    }
}
