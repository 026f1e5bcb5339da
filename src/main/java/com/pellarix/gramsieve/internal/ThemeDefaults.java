/*
 * Holds one shared ThemeWrapper built from StyleSource.DEFAULT.
 */
package com.pellarix.gramsieve.internal;

public abstract class ThemeDefaults {
    public static final ThemeWrapper DEFAULT_THEME = new ThemeWrapper(StyleSource.DEFAULT);
}
