package com.pellarix.gramsieve.internal;

/**
 * The task StorageMetrics queues on its own thread once a threshold is reached: it writes the
 * metrics report (which zeroes the counters) to the log and then lets a later task be queued.
 */
public final class CompactionTask implements Runnable {
    public final StorageMetrics metrics;
    public final int kind;

    public CompactionTask(StorageMetrics metrics, int kind) {
        this.metrics = metrics;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            GramLog.lifecycle(metrics.buildReport());
        } catch (RuntimeException ignored) {
            // A failed report is dropped; the counters carry over to the next one.
        } finally {
            metrics.compactionScheduled.set(false);
        }
    }
}
