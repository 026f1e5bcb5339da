package com.pellarix.gramsieve.internal;

/**
 * The selection being adjusted: the info of its selectable (an OpContext) and which handle moves.
 */
public final class SelectionLayout {
    public final Object info;
    public final boolean isStartHandle;

    public SelectionLayout(Object info, boolean isStartHandle) {
        this.info = info;
        this.isStartHandle = isStartHandle;
    }

    /** Crossed when the start is after the end, collapsed when they meet. */
    public CrossStatus crossStatus() {
        OpContext context = (OpContext) info;
        if (context.startOffset < context.endOffset) {
            return CrossStatus.NOT_CROSSED;
        }
        return context.startOffset > context.endOffset ? CrossStatus.CROSSED : CrossStatus.COLLAPSED;
    }
}
