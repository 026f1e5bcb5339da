// Stand-in: Compose's Rect, a rectangle in float pixels (cursor and focus rectangles).
package com.pellarix.gramsieve.internal;

/**
 * A rectangle given by its left, top, right and bottom edges in pixels.
 */
public final class ClipRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ClipRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClipRect)) {
            return false;
        }
        ClipRect rect = (ClipRect) other;
        return left == rect.left && top == rect.top && right == rect.right && bottom == rect.bottom;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }
}
