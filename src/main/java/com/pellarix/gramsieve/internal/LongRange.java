package com.pellarix.gramsieve.internal;

/**
 * Two longs, start and end. The log writers use it for (bytes written, errors).
 */
public class LongRange {
    public final long start;
    public final long end;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
