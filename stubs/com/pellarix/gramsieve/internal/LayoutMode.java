// Stand-in: the alignment-lines map a layout reports with its size (always empty here).
package com.pellarix.gramsieve.internal;

/**
 * Alignment lines reported by a layout; the stand-in layouts report none.
 */
public final class LayoutMode {
    public static final LayoutMode NONE = new LayoutMode();
    public static final LayoutMode EMPTY = NONE;
    public static final LayoutMode Default = NONE;

    private LayoutMode() {
    }
}
