// Stand-in: Compose's PaddingValues with four fixed sides in dp.
package com.pellarix.gramsieve.internal;

/**
 * Content padding with a fixed dp value for each side.
 */
public final class PaddingInsets implements ContentPadding {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingInsets(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public float getTop() {
        return top;
    }

    public float getBottom() {
        return bottom;
    }
}
