// Stand-in: the theme's text colours as a composition local carries them (ThemeLocals.colors).
package com.pellarix.gramsieve.internal;

/**
 * The two text colours of the theme, packed as Compose packs colours: primary for titles and
 * secondary for hints and details.
 */
public final class ThemeColors {
    private final long primaryColor;
    private final long secondaryColor;

    public ThemeColors(long primaryColor, long secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public long getPrimaryColor() {
        return primaryColor;
    }

    public long getSecondaryColor() {
        return secondaryColor;
    }
}
