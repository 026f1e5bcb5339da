// Stand-in: Compose's PaddingValues, four margins in dp given as start, top, end and bottom.
package com.pellarix.gramsieve.internal;

/**
 * Margins in dp. Start and end become left or right by the layout direction.
 */
public final class MarginRect {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public MarginRect(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /** The left margin: start for left-to-right layouts, end for right-to-left ones. */
    public float startFor(TextDirection direction) {
        return direction == TextDirection.Rtl ? end : start;
    }

    /** The right margin: end for left-to-right layouts, start for right-to-left ones. */
    public float endFor(TextDirection direction) {
        return direction == TextDirection.Rtl ? start : end;
    }
}
