// Stand-in: Compose's core composition locals (LocalDensity).
package com.pellarix.gramsieve.internal;

/**
 * DENSITY holds the ScreenDensity of the composition; it has no default.
 */
public final class CoreLocals {
    public static final LocalKey DENSITY = new LocalKey(null);
}
