// Stand-in: Compose's WindowInsets selection (which insets, on which sides).
package com.pellarix.gramsieve.internal;

/**
 * sides is a bit mask of the sides that take the insets; types uses the bits of
 * android.view.WindowInsets.Type (1 status bars, 2 navigation bars).
 */
public final class InsetsSpec {
    public final int sides;
    public final int types;

    public InsetsSpec(int sides, int types) {
        this.sides = sides;
        this.types = types;
    }
}
