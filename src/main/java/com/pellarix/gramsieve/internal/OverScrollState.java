package com.pellarix.gramsieve.internal;

/**
 * The item positions a list has queued to prepare ahead of a scroll (an int[] of positions, -1
 * for a free slot) and how many are queued.
 */
public final class OverScrollState {
    public Object positions;
    public int count;
}
