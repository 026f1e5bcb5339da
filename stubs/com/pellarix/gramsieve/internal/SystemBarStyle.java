// Stand-in: androidx.activity.SystemBarStyle (the auto style: a scrim per theme and a dark-mode test).
package com.pellarix.gramsieve.internal;

/**
 * How one system bar is drawn: the scrim colour for light and for dark content and the test that
 * tells which one applies.
 */
public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final DarkModeDetector detectDarkMode;

    public SystemBarStyle(int lightScrim, int darkScrim, DarkModeDetector detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    /** The scrim colour for a dark or light bar. */
    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
