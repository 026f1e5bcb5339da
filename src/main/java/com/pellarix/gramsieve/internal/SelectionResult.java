package com.pellarix.gramsieve.internal;

/**
 * A selection: its start and end anchors and whether the handles are crossed.
 */
public final class SelectionResult {
    public final SelectionAnchor start;
    public final SelectionAnchor end;
    public final boolean crossed;

    public SelectionResult(SelectionAnchor start, SelectionAnchor end, boolean crossed) {
        this.start = start;
        this.end = end;
        this.crossed = crossed;
    }
}
