// Stand-in: the settings app's theme composition locals (Material's LocalColors under these names).
package com.pellarix.gramsieve.internal;

/**
 * The colour locals; the app's theme provides them, so there is no default.
 */
public final class ThemeLocals {
    public static final LocalKey COLORS = new LocalKey(null);
    public static final LocalKey colors = new LocalKey(null);

    private ThemeLocals() {
    }
}
