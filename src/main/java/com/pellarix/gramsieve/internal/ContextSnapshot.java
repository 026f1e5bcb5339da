package com.pellarix.gramsieve.internal;

/**
 * Two values held together. Its users read the first value also as bounds (a node's bounds) or
 * wrapper (a stored index), and the second also as readRange (the entry at that index).
 */
public final class ContextSnapshot {
    public final Object first;
    public final Object second;
    public final Object bounds;
    public final Object wrapper;
    public final Object readRange;

    public ContextSnapshot(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.bounds = first;
        this.wrapper = first;
        this.readRange = second;
    }
}
