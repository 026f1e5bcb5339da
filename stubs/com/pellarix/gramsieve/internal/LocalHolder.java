// Stand-in: Compose's LocalDensity and LocalLayoutDirection as the popup code reads them.
package com.pellarix.gramsieve.internal;

/**
 * The density and layout-direction locals; the same keys as CoreLocals and CompositionLocals.
 */
public final class LocalHolder {
    public static final LocalKey LOCAL_DENSITY = CoreLocals.DENSITY;
    public static final LocalKey LOCAL_LAYOUT_DIRECTION = CompositionLocals.LayoutDirection;

    private LocalHolder() {
    }
}
