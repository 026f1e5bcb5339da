// Stand-in: Compose's IntRect, a rectangle in whole pixels.
package com.pellarix.gramsieve.internal;

/**
 * A rectangle in whole pixels (also used for four per-side pixel margins); equal when all four
 * edges are equal.
 */
public final class Rect2 {
    public static final Rect2 EMPTY = new Rect2(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Rect2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int height() {
        return bottom - top;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 rect = (Rect2) other;
        return left == rect.left && top == rect.top && right == rect.right && bottom == rect.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "IntRect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
