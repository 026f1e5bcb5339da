package com.pellarix.gramsieve.internal;

/**
 * Computes the line of offset in the info's text layout.
 */
public final class OffsetLineCalculation implements NullaryFunction {
    public final int offset;
    public final OpContext info;

    public OffsetLineCalculation(int offset, OpContext info) {
        this.offset = offset;
        this.info = info;
    }

    @Override
    public Object invoke() {
        return ((LayoutResult) info.layoutResult).paragraphs.lineOf(offset);
    }
}
