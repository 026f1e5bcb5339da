// Stand-in: Material 3's LocalColorScheme.
package com.pellarix.gramsieve.internal;

/**
 * LOCAL_COLORS carries the ColorScheme of the enclosing theme; KeyMatcher.applyTheme provides it,
 * and nothing is there outside a theme.
 */
public final class ThemeHolder {
    public static final ThemeLocal LOCAL_COLORS = new ThemeLocal(null);

    private ThemeHolder() {
    }
}
