// Stand-in: androidx.window's Bounds (integer window bounds in pixels).
package com.pellarix.gramsieve.internal;

/**
 * Window bounds by their four pixel edges.
 */
public final class BoundsRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public BoundsRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
