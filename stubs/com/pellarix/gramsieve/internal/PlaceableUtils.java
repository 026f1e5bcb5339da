// Stand-in: Compose Box's placeInBox, which places one child inside the box by its alignment.
package com.pellarix.gramsieve.internal;

/**
 * Puts a measured child inside a box of boxWidth by boxHeight. Bias -1 puts it at the start or
 * top, 0 centres it and 1 puts it at the end or bottom; the start is on the right in a
 * right-to-left layout.
 */
public final class PlaceableUtils {
    private PlaceableUtils() {
    }

    public static void placeInBox(PlacementScope scope, Placeable2 placeable, Measurable measurable, LayoutDirection layoutDirection, int boxWidth, int boxHeight, BoxAlignment alignment) {
        float horizontalBias = layoutDirection == LayoutDirection.Rtl ? -alignment.horizontalBias : alignment.horizontalBias;
        int x = Math.round((boxWidth - placeable.width) / 2.0f * (1 + horizontalBias));
        int y = Math.round((boxHeight - placeable.height) / 2.0f * (1 + alignment.verticalBias));
        placeable.placeAt(x, y);
    }
}
