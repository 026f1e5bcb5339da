package com.pellarix.gramsieve.internal;

/**
 * Tag for the clock a LogFileManager runs on; 0 is the wall clock (System.currentTimeMillis).
 */
public final class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }
}
