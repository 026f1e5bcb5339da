// Stand-in: Compose's Density: dp and sp to pixels.
package com.pellarix.gramsieve.internal;

/**
 * The screen density and the user's font scale, with the conversions built on them. Text units
 * are packed as in TextUnits.
 */
public interface ScreenDensity {
    float density();

    float fontScale();

    /** An sp text unit in pixels. */
    default float toPx(long textUnit) {
        return TextUnits.value(textUnit) * fontScale() * density();
    }

    /** dp in sp, as a packed sp text unit. */
    default long toSp(float dp) {
        return 4294967296L | (Float.floatToRawIntBits(dp / fontScale()) & 0xFFFFFFFFL);
    }

    default int roundToPx(float dp) {
        float px = dp * density();
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }
}
