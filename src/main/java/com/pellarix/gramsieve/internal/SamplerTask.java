package com.pellarix.gramsieve.internal;

/**
 * The periodic run of StallMonitor.sample on the sampler thread.
 */
public final class SamplerTask implements Runnable {
    public final StallMonitor monitor;
    public final int kind;

    public SamplerTask(StallMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void run() {
        StallMonitor.sample(monitor);
    }
}
