package com.pellarix.gramsieve.internal;

/**
 * A view's starting paddings, kept so inset handling adds to them instead of compounding.
 */
public final class InsetPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public InsetPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
