// Stand-in: Material 3's ColorScheme, the theme's colour roles held as observable state.
package com.pellarix.gramsieve.internal;

/**
 * The colour roles of a Material theme, given by position as packed colours. Each role read by
 * the project is held in state whose value is a ColorValue.
 */
public final class ColorScheme {
    /** Number of colour roles the constructor takes. */
    private static final int ROLE_COUNT = 46;

    public final MutableState primary;
    public final MutableState secondary;
    public final MutableState background;
    public final MutableState onBackground;
    public final MutableState surface;
    public final MutableState onSurface;
    public final MutableState outline;
    private final long scrim;

    /**
     * The roles in Material order: primary at 0, secondary at 5, background and onBackground at
     * 13 and 14, surface and onSurface at 15 and 16, outline at 26 and scrim at 28.
     */
    public ColorScheme(long... roles) {
        if (roles.length != ROLE_COUNT) {
            throw new IllegalArgumentException("ColorScheme takes " + ROLE_COUNT + " colours, got " + roles.length);
        }
        primary = role(roles[0]);
        secondary = role(roles[5]);
        background = role(roles[13]);
        onBackground = role(roles[14]);
        surface = role(roles[15]);
        onSurface = role(roles[16]);
        outline = role(roles[26]);
        scrim = roles[28];
    }

    public long getScrim() {
        return scrim;
    }

    private static MutableState role(long color) {
        return new MutableState(new ColorValue(color));
    }
}
