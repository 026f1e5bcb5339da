package com.pellarix.gramsieve.internal;

import android.os.Process;
import android.os.SystemClock;

import java.util.function.LongSupplier;

/**
 * A time source picked by kind: 3 reads the process CPU time in ms, 4 the ms since boot, and any
 * other kind System.nanoTime (the rate-limit clock of StatsCounter).
 */
public final class Clock implements LongSupplier {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    @Override
    public long getAsLong() {
        switch (kind) {
            case 3:
                return Process.getElapsedCpuTime();
            case 4:
                return SystemClock.elapsedRealtime();
            default:
                return System.nanoTime();
        }
    }
}
