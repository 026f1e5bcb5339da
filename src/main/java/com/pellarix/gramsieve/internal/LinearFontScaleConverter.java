/*
 * Converts sizes by one constant font scale: scale multiplies and unscale divides, so fontScale
 * 1.5 maps 10 to 15 and back. A zero scale makes unscale return infinity or NaN.
 */
package com.pellarix.gramsieve.internal;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    @Override
    public final String toString() {
        return StringUtil.append(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }

    @Override
    public final float unscale(float f) {
        return f / this.fontScale;
    }

    @Override
    public final float scale(float f) {
        return f * fontScale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinearFontScaleConverter)) {
            return false;
        }
        LinearFontScaleConverter other = (LinearFontScaleConverter) o;
        // Float.compare treats NaN scales as equal and 0.0 and -0.0 as different, matching
        // Float.hashCode below.
        return Float.compare(fontScale, other.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(fontScale);
    }

    public LinearFontScaleConverter(float scale) {
        super();
        this.fontScale = scale;
    }
}
