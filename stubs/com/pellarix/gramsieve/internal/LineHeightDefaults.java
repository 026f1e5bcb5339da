// Stand-in: Compose's LineHeightStyle.Alignment values.
package com.pellarix.gramsieve.internal;

/**
 * Where a line's extra height goes, as the share put above the text: 0 top, 0.5 center, 1
 * bottom, and -1 for proportional (split as the font's ascent and descent).
 */
public final class LineHeightDefaults {
    public static final float TOP = 0.0F;
    public static final float CENTER = 0.5F;
    public static final float BOTTOM = 1.0F;
    public static final float PROPORTIONAL = -1.0F;
    /** No alignment chosen: the proportional one applies. */
    public static final float UNSPECIFIED = PROPORTIONAL;
    public static final float DEFAULT_ALIGNMENT = PROPORTIONAL;

    private LineHeightDefaults() {
    }

    public static String alignmentName(float topRatio) {
        if (topRatio == TOP) {
            return "LineHeightStyle.Alignment.Top";
        }
        if (topRatio == CENTER) {
            return "LineHeightStyle.Alignment.Center";
        }
        if (topRatio == PROPORTIONAL) {
            return "LineHeightStyle.Alignment.Proportional";
        }
        if (topRatio == BOTTOM) {
            return "LineHeightStyle.Alignment.Bottom";
        }
        return "LineHeightStyle.Alignment(topPercentage = " + topRatio + ')';
    }
}
