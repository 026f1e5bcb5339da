// Stand-in: Compose's RowColumnMeasurePolicy, the axis-specific half of a row's measuring.
package com.pellarix.gramsieve.internal;

/**
 * What a row or column supplies to the shared weighted measuring: child sizes along each axis,
 * child constraints, arrangement and the final layout.
 */
public interface HorizontalPolicy {
    int getPlaceableWidth(MeasureScope2 placeable);

    int getPlaceableHeight(MeasureScope2 placeable);

    long createConstraints(int minWidth, int maxWidth, int maxHeight, boolean fillWidth);

    void placeChildren(int outWidth, LayoutScope measureScope, int[] sizes, int[] outPositions);

    LayoutResult placeHorizontally(MeasureScope2[] placeables, LayoutScope measureScope, int[] positions, int width, int height);

    /** A child's size along the row, as the shared weighted measuring asks for it. */
    default int mainAxisSize(Placeable2 placeable) {
        return getPlaceableWidth((MeasureScope2) placeable);
    }

    /** A child's size across the row. */
    default int crossAxisSize(Placeable2 placeable) {
        return getPlaceableHeight((MeasureScope2) placeable);
    }

    /** Writes the children's positions along the row into outPositions. */
    default void arrange(int mainAxisLayoutSize, LayoutScope measureScope, int[] childrenMainAxisSize, int[] outPositions) {
        placeChildren(mainAxisLayoutSize, measureScope, childrenMainAxisSize, outPositions);
    }

    /** The row's layout: its size and the block that places the measured children. */
    default MeasureResult buildResult(Placeable2[] placeables, LayoutScope measureScope, int[] positions, int mainAxisLayoutSize, int crossAxisLayoutSize) {
        MeasureScope2[] measured = new MeasureScope2[placeables.length];
        for (int i = 0; i < placeables.length; i++) {
            measured[i] = (MeasureScope2) placeables[i];
        }
        return (MeasureResult) placeHorizontally(measured, measureScope, positions, mainAxisLayoutSize, crossAxisLayoutSize);
    }
}
