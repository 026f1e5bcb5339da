package com.pellarix.gramsieve.internal;

/**
 * An int range from start (inclusive) to end (exclusive).
 */
public final class IndexRange {
    public final int start;
    public final int end;

    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
