package com.pellarix.gramsieve.internal;

/**
 * The theme colours the popup and dialog surfaces are drawn with, read once from the colour
 * scheme (see LayoutUtils.resolveColorScheme). Colours are packed values.
 */
public final class ColorSet {
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long outline;
    public final long scrim;
    public final long onSurface;
    public final long primary;
    public final long secondary;

    public ColorSet(long background, long onBackground, long surface, long outline, long scrim, long onSurface, long primary, long secondary) {
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.outline = outline;
        this.scrim = scrim;
        this.onSurface = onSurface;
        this.primary = primary;
        this.secondary = secondary;
    }
}
