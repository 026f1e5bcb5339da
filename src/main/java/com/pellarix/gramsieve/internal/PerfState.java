/*
 * Holds shared state for performance sampling: main-thread handles, a one-thread scheduled
 * executor, two bounded line queues, counters and a stage label. The constructor puts one start
 * line in both queues, then schedules a mode-1 PerfTask at a fixed 250 ms rate with no initial
 * delay; close only stamps the time and sets the flag, leaving the executor running.
 */
package com.pellarix.gramsieve.internal;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PerfState implements AutoCloseable {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Thread mainThread = Looper.getMainLooper().getThread();
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, new NamedDaemonThreadFactory(8));
    /**
     * offer on these bounded queues returns false when full instead of blocking, so lines past 32
     * or 48 are not added.
     */
    public final ArrayBlockingQueue<String> recentLines = new ArrayBlockingQueue<>(32);
    public final ArrayBlockingQueue<String> pendingLines = new ArrayBlockingQueue<>(48);
    public final long startNanos = System.nanoTime();

    public volatile String stage = "local_init";
    public volatile boolean closed;
    public volatile long closedNanos;
    public volatile long pollCount;
    public volatile long dropCount;
    public long startTick;
    public long sumTick;
    public long peakTick;
    public Application application;
    public final PerfTask callback = new PerfTask(this, 0);

    public PerfState(String packageName) {
        // Cancelled periodic tasks leave the work queue at once, and after shutdown any pending
        // delayed run is dropped.
        executor.setRemoveOnCancelPolicy(true);
        executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        String startLine = "PerfBootstrap start module=13.4.2/93 package=" + packageName + " sdk=" + Build.VERSION.SDK_INT
                + " model=" + Build.MODEL;
        recentLines.offer(startLine);
        pendingLines.offer(startLine);
        // Periodic sampling every 250 ms
        executor.scheduleAtFixedRate(new PerfTask(this, 1), 0L, 250L, TimeUnit.MILLISECONDS);
    }

    /**
     * Joins at most the first 24 frames with " <- ", so 30 frames give 24 entries; an empty array
     * yields "unavailable" and a null array throws.
     */
    public static String formatStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length == 0) return "unavailable";
        StringBuilder builder = new StringBuilder();
        int count = Math.min(24, stackTrace.length);
        for (int i = 0; i < count; i++) {
            if (i > 0) builder.append(" <- ");
            StackTraceElement frame = stackTrace[i];
            builder.append(frame.getClassName()).append('.').append(frame.getMethodName()).append(':').append(frame.getLineNumber());
        }
        return builder.toString();
    }

    @Override
    public final void close() {
        // The volatile write to closed comes last, so a thread that reads closed as true also sees
        // this closedNanos.
        closedNanos = System.nanoTime();
        closed = true;
    }
}
