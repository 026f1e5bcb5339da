package com.pellarix.gramsieve.internal;

/**
 * A tagged marker object: LogQueue keeps one as its clock (it only checks it is there before
 * reading System.nanoTime), the composer uses one as its "empty slot" sentinel, and one marks
 * vertical scrolling in the modifier chain. Instances are compared by reference.
 */
public final class Stopwatch implements EmptySlot, SlotMarker, SentinelValue {
    /** Marker for vertical scrolling, the counterpart of ContextKeys.HORIZONTAL_SCROLL. */
    public static final Stopwatch VERTICAL_SCROLL = new Stopwatch(1);

    public final int kind;

    public Stopwatch(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "Stopwatch(" + kind + ")";
    }
}
