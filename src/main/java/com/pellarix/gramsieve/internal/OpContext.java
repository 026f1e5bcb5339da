package com.pellarix.gramsieve.internal;

/**
 * A cursor into an op sequence (the op being run and where its int and object slots start), also
 * used as the selection info of one selectable text: its id, handle offsets and text layout.
 */
public final class OpContext {
    public Object sequence;
    public int opIndex;
    public int intIndex;
    public int objectIndex;

    public long selectableId;
    public int startOffset;
    public int endOffset;
    public int previousOffset = -1;
    public Object layoutResult;

    public OpContext(OpSequence sequence) {
        this.sequence = sequence;
    }

    /** The current op's object slot at index. */
    public Object getObject(int index) {
        return ((OpSequence) sequence).values[objectIndex + index];
    }

    /** An anchor at offset in this selectable, with the text direction there. */
    public SelectionAnchor anchorAt(int offset) {
        return new SelectionAnchor(((LayoutResult) layoutResult).directionAt(offset), offset, selectableId);
    }
}
