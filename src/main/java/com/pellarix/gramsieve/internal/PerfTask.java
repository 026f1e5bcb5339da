package com.pellarix.gramsieve.internal;

/**
 * The two jobs of PerfState: kind 0 is the ping run on the main thread, which records how long
 * the main looper took to reach it; kind 1 is the 250 ms sampler on PerfState's own thread, which
 * posts that ping and logs the main thread's stack once when a ping waits 1 s or more.
 */
public final class PerfTask implements Runnable {
    public final PerfState state;
    public final int kind;
    /** Sampler only: the ping now waiting was already reported as a stall. */
    private boolean reported;

    public PerfTask(PerfState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        PerfState s = state;
        if (kind == 0) {
            long posted = s.startTick;
            if (posted != 0L) {
                long delay = System.nanoTime() - posted;
                s.sumTick += delay;
                s.peakTick = Math.max(s.peakTick, delay);
                s.startTick = 0L;
            }
            return;
        }
        if (s.closed) {
            s.executor.shutdown();
            return;
        }
        s.pollCount++;
        long posted = s.startTick;
        if (posted == 0L) {
            reported = false;
            s.startTick = System.nanoTime();
            s.mainHandler.post(s.callback);
            return;
        }
        long waitedMs = (System.nanoTime() - posted) / 1_000_000L;
        if (waitedMs >= 1000L && !reported) {
            reported = true;
            String line = "PerfBootstrap stall stage=" + s.stage + " waitMs=" + waitedMs
                    + " main=" + PerfState.formatStackTrace(s.mainThread.getStackTrace());
            if (!s.recentLines.offer(line)) {
                s.recentLines.poll();
                s.recentLines.offer(line);
            }
            if (!s.pendingLines.offer(line)) {
                s.dropCount++;
            }
        }
    }
}
