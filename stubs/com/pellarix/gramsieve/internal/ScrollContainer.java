// Stand-in: Compose's Density, converting between dp, sp and pixels.
package com.pellarix.gramsieve.internal;

/**
 * A screen density: pixels per dp and the user's font scale. Converts dp values to pixels
 * (rounded to whole pixels) and pixels back to dp.
 */
public interface ScrollContainer {
    float getDensity();

    float getFontScale();

    /** dp to whole pixels; a value that rounds to 0 but is not 0 still takes one pixel. */
    default int roundToPx(float dp) {
        float px = dp * getDensity();
        if (Float.isInfinite(px)) {
            return px > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        }
        int rounded = Math.round(px);
        return rounded == 0 && px != 0.0f ? (px > 0 ? 1 : -1) : rounded;
    }

    /** dp to pixels, unrounded. */
    default float resolveDimension(float dp) {
        return dp * getDensity();
    }

    default float toDp(int px) {
        return px / getDensity();
    }
}
