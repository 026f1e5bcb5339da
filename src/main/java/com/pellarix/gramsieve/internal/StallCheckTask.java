package com.pellarix.gramsieve.internal;

/**
 * Posted to the main looper by StallMonitor.scheduleCheck; running it shows the main thread is
 * responsive, so the armed check is answered.
 */
public final class StallCheckTask implements Runnable {
    public final int kind;
    public final StallMonitor monitor;

    public StallCheckTask(int kind, StallMonitor monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.tickState.arm(System.nanoTime());
    }
}
