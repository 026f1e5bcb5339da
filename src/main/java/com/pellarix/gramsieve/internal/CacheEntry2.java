package com.pellarix.gramsieve.internal;

import android.text.Layout;

/**
 * A text field's laid-out text and the transform of the node it is drawn in; positions are packed
 * with x's float bits in the high 32 bits and y's in the low 32 bits.
 */
public final class CacheEntry2 {
    public final Layout layout;
    public Transform transform;

    public CacheEntry2(Layout layout) {
        this.layout = layout;
    }

    /**
     * The character offset nearest the position; with coerceInBounds a position outside the text
     * is first moved to its nearest edge.
     */
    public int offsetForPosition(long position, boolean coerceInBounds) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        if (coerceInBounds) {
            x = Math.max(0.0f, Math.min(x, layout.getWidth()));
            y = Math.max(0.0f, Math.min(y, layout.getHeight()));
        }
        int line = layout.getLineForVertical((int) y);
        return layout.getOffsetForHorizontal(line, x);
    }
}
