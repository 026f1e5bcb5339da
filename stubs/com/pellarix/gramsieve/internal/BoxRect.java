// Stand-in: Compose's geometry Rect (float edges in pixels).
package com.pellarix.gramsieve.internal;

/**
 * A rectangle given by its four edges.
 */
public final class BoxRect {
    public static final BoxRect ZERO = new BoxRect(0.0F, 0.0F, 0.0F, 0.0F);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoxRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
