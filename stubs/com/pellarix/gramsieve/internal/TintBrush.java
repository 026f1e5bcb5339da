// Stand-in: Compose's BlendModeColorFilter (ColorFilter.tint), a color applied with a blend mode.
package com.pellarix.gramsieve.internal;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/**
 * A tint: color (packed as Compose packs an sRGB color, ARGB in the high 32 bits) blended in
 * with blendMode (Compose's numbering, 5 is SrcIn).
 */
public final class TintBrush {
    public final long color;
    public final int blendMode;

    public TintBrush(long color, int blendMode) {
        this.color = color;
        this.blendMode = blendMode;
    }

    /** The ARGB int of color. */
    public int argb() {
        return (int) (color >>> 32);
    }

    /** The platform filter; blend modes follow Compose's order, which is the platform's order. */
    public BlendModeColorFilter toFilter() {
        return new BlendModeColorFilter(argb(), BlendMode.values()[blendMode]);
    }
}
