/*
 * Static logging front end. The level helpers build records, write clips and redacts them, and the
 * records are queued on one shared LogQueue for its writer thread to drain. awaitFlush and flush
 * coordinate with that writer under the queue's lock through generation numbers: the caller
 * requests a new generation, then waits until the writer's flushedMarker reaches it or the queue
 * is marked dead. counters reports the queue statistics and the retention figures of the
 * LogFileManager inside the pipeline, and format renders one record as text.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public abstract class GramLog {
    /**
     * Single shared queue. Its lock guards the dead, shuttingDown and generation state used by the
     * flush methods.
     */
    public static final LogQueue writer;
    /**
     * Pipeline the queue is built on. counters reads its primary as a LogFileManager.
     */
    public static final LogPipeline retentionState;
    /**
     * context, sink and ready are passed into every LogEvent that write creates.
     */
    public static volatile ModuleHost sink;
    public static volatile boolean initialized;
    public static volatile boolean ready;
    public static ArrayList pendingRecords;
    public static volatile Context context;

    /**
     * SimpleDateFormat is not thread-safe, so format synchronizes on this instance. It uses the
     * default time zone with US locale.
     */
    public static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    public static volatile boolean debugEnabled = true;

    static {
        // The pipeline has to exist before the queue, because the queue is constructed over it.
        LogPipeline b = new LogPipeline(0);
        retentionState = b;
        writer = new LogQueue(b);
    }

    /**
     * These wrappers fix the level and category. lifecycle also fixes the title to GramSieve.
     */
    public static void lifecycle(String msg) {
        GramLog.info("lifecycle", "GramSieve", msg);
    }

    public static void config(String title, String detail) {
        GramLog.info("config", title, detail);
    }

    public static void hook(String name, String status) {
        GramLog.info("hook", name, status);
    }

    public static void hookError(String name, String msg, Throwable t) {
        GramLog.error("hook", name, msg, t);
    }

    public static void info(String field, String title, String detail) {
        GramLog.write("INFO", field, title, detail, "", System.nanoTime());
    }

    /** Clips and redacts message and detail, then hands the record to the writer queue. */
    public static void write(String level, String category, String title, String message, String detail, long nanoTime) {
        // A null message becomes empty. detail must be non-null, because it is compared with
        // equals below.
        String text = message == null ? "" : message;
        // Messages are clipped to 6144 chars and detail to 1280 chars. Redaction runs after
        // clipping, so it only sees the text that is kept.
        String clippedText = LogQueue.truncate(text, 6144);
        String clippedDetail = LogQueue.truncate(detail, 1280);
        LogEvent event = new LogEvent(level, category, title, Redactor.redact(clippedText), Redactor.redact(clippedDetail), false, context, sink, ready);
        // The flag is set when either clip changed its input, or when the detail already carries
        // the truncation marker.
        event.truncated = !text.equals(clippedText) || !detail.equals(clippedDetail) || detail.contains("[...truncated]");
        // The caller's nanoTime is forwarded, so error's record keeps the time taken before its
        // stack trace was built.
        GramLog.writer.enqueue(event, nanoTime);
    }

    public static void error(String category, String title, String message, Throwable throwable) {
        // Time is captured first, so building the stack text does not shift the record's
        // timestamp.
        long nanoTime = System.nanoTime();
        String detail;
        if (throwable == null) {
            detail = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(throwable.getClass().getName());
            if (throwable.getMessage() != null) {
                // The exception message is clipped to 768 chars and redacted under the
                // exceptionMessage key.
                String clippedMessage = LogQueue.truncate(throwable.getMessage(), 768);
                builder.append(": ").append(Redactor.redactValue("exceptionMessage", clippedMessage));
            }
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            // At most 8 frames are kept. Each becomes a line in the form "  at
            // Class.method(File:line)", with class, method and file names clipped to 192, 96 and
            // 96 chars.
            int frames = Math.min(stackTrace.length, 8);
            for (int index = 0; index < frames; index++) {
                StackTraceElement element = stackTrace[index];
                builder.append("\n  at ")
                        .append(LogQueue.truncate(element.getClassName(), 192))
                        .append(".")
                        .append(LogQueue.truncate(element.getMethodName(), 96));
                if (element.getFileName() != null) {
                    builder.append("(").append(LogQueue.truncate(element.getFileName(), 96));
                    // StackTraceElement uses negative line numbers for unknown or native frames,
                    // so the ":line" part is left out for them.
                    if (element.getLineNumber() >= 0) {
                        builder.append(":").append(element.getLineNumber());
                    }
                    builder.append(")");
                }
            }
            detail = builder.toString();
        }
        GramLog.write("ERROR", category, title, message, detail, nanoTime);
    }

    public static void warn(String category, String title, String message) {
        GramLog.write("WARN", category, title, message, "", System.nanoTime());
    }

    /**
     * Waits up to the given milliseconds for queued records to be written. On the main thread and
     * on the writer thread it only requests a drain and returns false.
     */
    public static boolean awaitFlush(long timeoutMillis) {
        // The main thread must not block, so it only starts a new generation to ask the writer to
        // drain.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            synchronized (GramLog.writer.lock) {
                if (GramLog.writer.dead) return false;
                GramLog.writer.nextGeneration();
                return false;
            }
        }
        LogQueue w = GramLog.writer;
        // If the writer thread waited on its own progress it would never wake, so it also only
        // requests a drain.
        if (Thread.currentThread() == w.writerThread) {
            synchronized (w.lock) {
                if (w.dead) return false;
                w.nextGeneration();
                return false;
            }
        }

        long writeErrors = System.nanoTime();
        // Negative timeouts count as zero. For example, 250 ms sets the deadline 250,000,000 ns
        // after the start.
        long nanosecondDeadline = writeErrors + (Math.max(0L, timeoutMillis) * 1_000_000L);
        // This snapshot of write errors makes the result false if any write fails while the caller
        // waits.
        long fileErrors = w.writeErrors.get();
        synchronized (w.lock) {
            // A dead queue counts as flushed only when nothing is left queued.
            if (w.dead) return w.queuedCount.get() == 0L;
            long generation = w.nextGeneration();
            // The condition is rechecked after every wake-up. The loop ends once the writer
            // reaches this generation or the queue dies.
            while (w.flushedMarker < generation && !w.dead) {
                long remaining = nanosecondDeadline - System.nanoTime();
                if (remaining <= 0L) return false;
                try {
                    // The remaining time is split into milliseconds and leftover nanoseconds. For
                    // example, 2,500,000 ns waits 2 ms plus 500,000 ns.
                    w.lock.wait(remaining / 1_000_000L, (int) (remaining % 1_000_000L));
                } catch (InterruptedException interruption) {
                    // The interrupt flag is restored for the caller, and the flush is reported as
                    // not done.
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            // Success requires both that the writer passed this generation and that no write error
            // occurred during the wait.
            return w.flushedMarker >= generation && w.writeErrors.get() == fileErrors;
        }
    }

    /**
     * Marks the queue as shutting down. The main thread only requests a drain; other threads wait
     * up to 1500 ms for the writer to drain the queue.
     */
    public static void flush() {
        // On the main thread, flush marks shutdown and requests a drain without waiting. A queue
        // with no writer thread and nothing queued is marked dead at once, and any waiters are
        // woken.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            synchronized (GramLog.writer.lock) {
                if (GramLog.writer.dead || GramLog.writer.shuttingDown) return;
                GramLog.writer.shuttingDown = true;
                if (GramLog.writer.writerThread == null && GramLog.writer.queuedCount.get() == 0L) {
                    GramLog.writer.dead = true;
                    GramLog.writer.lock.notifyAll();
                    return;
                }
                GramLog.writer.nextGeneration();
                return;
            }
        }
        LogQueue w = GramLog.writer;
        long nanotime = System.nanoTime();
        // The wait budget is a fixed 1500 ms.
        long l = Math.max(0L, 1500L);
        long nanosecondBudget = nanotime + l * 1_000_000L;
        long errorCount = w.writeErrors.get();
        synchronized (w.lock) {
            if (w.dead) return;
            w.shuttingDown = true;
            if (w.writerThread == null && w.queuedCount.get() == 0L) {
                w.dead = true;
                w.lock.notifyAll();
                return;
            }
            long generation = w.nextGeneration();
            // The loop runs while the queue is alive or behind. A dead queue found inside returns
            // at once, so flush ends when the writer marks the queue dead, when the budget runs
            // out, or on interrupt.
            while ((!w.dead || w.flushedMarker < generation)) {
                if (w.dead) return;
                long remaining = nanosecondBudget - System.nanoTime();
                if (remaining <= 0L) return;
                try {
                    w.lock.wait(remaining / 1_000_000L, (int) (remaining % 1_000_000L));
                } catch (InterruptedException interruption) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            if (w.dead && w.flushedMarker >= generation) w.writeErrors.get();
        }
    }

    /** Cumulative queue and durable-log counters as one key=value line. */
    public static String counters() {
        // Each key is paired with the LogQueue counter it reads. Totals named in Ms are divided
        // down from nanoseconds, while logEnqueueMaxNanos stays in nanoseconds.
        StringBuilder builder = new StringBuilder().append("logCounters=cumulative").append(",logQueueCount=").append(GramLog.writer.queuedCount.get()).append(",logQueuePeakCount=").append(GramLog.writer.queuedPeak.get()).append(",logEnqueuedTotalCount=").append(GramLog.writer.signals.get()).append(",logWrittenTotalCount=").append(GramLog.writer.statsWritten.get()).append(",logWrittenTotalBytes=").append(GramLog.writer.statsFailed.get()).append(",logDroppedTotalCount=").append(GramLog.writer.statsDropped.get()).append(",logDroppedCriticalTotalCount=").append(GramLog.writer.statsDroppedWarn.get()).append(",logCoalescedTotalCount=").append(GramLog.writer.statsDeduplicated.get()).append(",logTruncatedTotalCount=").append(GramLog.writer.statsTruncated.get()).append(",logWriteTotalMs=").append(GramLog.writer.rotations.get() / 1_000_000L).append(",logWriteMaxMs=").append(GramLog.writer.flushes.get() / 1_000_000L).append(",logEnqueueTotalMs=").append(GramLog.writer.totalLatency.get() / 1_000_000L).append(",logEnqueueMaxNanos=").append(GramLog.writer.maxLatency.get()).append(",logWriteFailureTotalCount=").append(GramLog.writer.writeErrors.get()).append(",logRotateTotalCount=").append(GramLog.writer.fileErrors.get());
        // Retention figures come from the pipeline's primary, and the cast throws if that primary
        // is not a LogFileManager.
        LogFileManager state = (LogFileManager)retentionState.primary;
        builder.append(",logRetentionDeletedCount=").append(state.deletedFiles).append(",logRetentionDeletedBytes=").append(state.deletedBytes).append(",logRetentionKnownBytes=").append(state.directorySize).append(",logRetentionFailureCount=").append(state.failedDeletes).append(",logRetentionDeferredCount=").append(state.errorCount);
        return builder.toString();
    }

    /**
     * Trims chars up to space (controls and space) from both ends, then keeps at most max chars,
     * and null gives an empty string. For example, "  abcdef " with max 3 gives start 2 and end 8,
     * so the result is "abc".
     */
    public static String truncate(String text, int max) {
        if (text == null) return "";
        int start = 0;
        int end = text.length();
        while (start < end && text.charAt(start) <= 32) {
            start++;
        }
        while (end > start && text.charAt(end - 1) <= 32) {
            end--;
        }
        return text.substring(start, Math.min(end, start + max));
    }

    public static String format(LogEvent event) {
        String timestamp;
        synchronized (TIMESTAMP_FORMAT) {
            timestamp = TIMESTAMP_FORMAT.format(new Date(event.timestampMillis));
        }
        // The layout is "timestamp LEVEL/tag: source: message", with details on the next line when
        // non-empty. The trailing newline ends each record.
        StringBuilder builder = new StringBuilder()
                .append(timestamp)
                .append(' ')
                .append(event.level)
                .append('/')
                .append(event.tag)
                .append(": ")
                .append(event.source)
                .append(": ")
                .append(event.message());
        if (!event.details.isEmpty()) builder.append('\n').append(event.details);
        builder.append('\n');
        return builder.toString();
    }

}
