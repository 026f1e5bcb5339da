package com.pellarix.gramsieve.internal;

/**
 * Fallback anchor of a moving selection handle: the word boundary around the offset, its start
 * for an uncrossed start handle and its end for an uncrossed end handle (crossing swaps them).
 * The snap is dropped, and the raw offset kept, when it would leave the handle's line or pass
 * the other handle.
 */
public final class AnchorCalculation implements NullaryFunction {
    public final OpContext info;
    public final int offset;
    public final int otherOffset;
    public final SelectionLayout layout;
    public final LazyValue offsetLine;

    public AnchorCalculation(OpContext info, int offset, int otherOffset, SelectionLayout layout, LazyValue offsetLine) {
        this.info = info;
        this.offset = offset;
        this.otherOffset = otherOffset;
        this.layout = layout;
        this.offsetLine = offsetLine;
    }

    @Override
    public Object invoke() {
        LayoutResult layoutResult = (LayoutResult) info.layoutResult;
        boolean crossed = layout.crossStatus() == CrossStatus.CROSSED;
        boolean isStart = layout.isStartHandle;
        long boundary = layoutResult.boundaryAt(offset);
        int snapped = (crossed ^ isStart) ? (int) (boundary >> 32) : (int) (0xffffffffL & boundary);
        int line = ((Number) offsetLine.getValue()).intValue();
        boolean passesOther = isStart ^ crossed ? snapped > otherOffset : snapped < otherOffset;
        if (layoutResult.paragraphs.lineOf(snapped) != line || passesOther) {
            snapped = offset;
        }
        return info.anchorAt(snapped);
    }
}
