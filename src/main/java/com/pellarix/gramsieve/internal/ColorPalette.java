package com.pellarix.gramsieve.internal;

/**
 * The settings app's colours, provided through ThemeLocals.COLORS. Colours are packed values; the
 * subtitle and container colours are held as readable colour values.
 */
public final class ColorPalette {
    private final long primaryText;
    private final long secondaryText;
    private final long surface;
    private final long accent;
    public final ColorEntry subtitleColor;
    public final ColorEntry containerColor;

    /** A colour read through getValue, as a ColorValue. */
    public static final class ColorEntry {
        private final ColorValue value;

        public ColorEntry(long color) {
            this.value = new ColorValue(color);
        }

        public Object getValue() {
            return value;
        }
    }

    public ColorPalette(long primaryText, long secondaryText, long subtitle, long container, long surface, long accent) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.surface = surface;
        this.accent = accent;
        this.subtitleColor = new ColorEntry(subtitle);
        this.containerColor = new ColorEntry(container);
    }

    public long primaryText() {
        return primaryText;
    }

    public long secondaryText() {
        return secondaryText;
    }

    public long surface() {
        return surface;
    }

    public long accent() {
        return accent;
    }
}
