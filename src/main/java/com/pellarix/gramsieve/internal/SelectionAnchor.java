package com.pellarix.gramsieve.internal;

/**
 * One end of a text selection: the offset, the text direction there, and the selectable it is in.
 */
public final class SelectionAnchor {
    public final BidiDirection direction;
    public final int offset;
    public final long selectableId;

    public SelectionAnchor(BidiDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }
}
