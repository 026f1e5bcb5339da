// Stand-in: Compose's Placeable.PlacementScope, the receiver a layout's placement block runs in.
package com.pellarix.gramsieve.internal;

/**
 * The scope children are placed in: the parent's width and layout direction, which mirror
 * positions for right-to-left layouts.
 */
public class PlacementScope {
    public final int parentWidth;
    public final LayoutDirection parentLayoutDirection;

    public PlacementScope(int parentWidth, LayoutDirection parentLayoutDirection) {
        this.parentWidth = parentWidth;
        this.parentLayoutDirection = parentLayoutDirection;
    }
}
