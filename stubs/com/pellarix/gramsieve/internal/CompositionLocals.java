// Stand-in: Compose composition locals read by the chip and scroll code.
package com.pellarix.gramsieve.internal;

/**
 * The content colours of the theme and the layout direction, each with no default provided.
 */
public final class CompositionLocals {
    public static final LocalKey CONTENT_COLORS = new LocalKey(null);
    public static final LocalKey LayoutDirection = new LocalKey(null);

    private CompositionLocals() {
    }
}
