/*
 * Corner size given as a fraction of the shorter side of the bounds it is resolved against.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(final float percent) {
        this.percent = percent;
    }

    @Override
    public final float resolve(final RectF rectF) {
        // For a 200x100 rect and percent 0.25 the radius is 100*0.25 = 25.
        return Math.min(rectF.width(), rectF.height()) * this.percent;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof PercentCornerSize && this.percent == ((PercentCornerSize)o).percent);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { this.percent });
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The int cast truncates, so 0.125 prints as 12%.
        sb.append((int)(this.percent * 100.0f));
        sb.append("%");
        return sb.toString();
    }
}
