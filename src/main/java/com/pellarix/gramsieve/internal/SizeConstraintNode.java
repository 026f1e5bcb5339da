/*
 * Layout modifier that enforces an optional minimum width x and height y, rounded to pixels
 * through the density and treated as unset when NaN. measure raises only a zero incoming minimum
 * to the rounded value, clamped to the incoming maximum, and sizes itself to the child. The
 * intrinsic queries floor the child's answer at the same rounded minimum.
 */
package com.pellarix.gramsieve.internal;

public final class SizeConstraintNode extends Node implements LayoutModifierNode {
    public float x;
    public float y;

    @Override
    public final int minIntrinsicHeight(Density density, Measurable measurable, int i) {
        // The minimum query is answered from the child's maximum intrinsic height and then raised
        // to y: if y rounds to 96 px and the child reports 60, the result is 96.
        int maxIntrinsicHeight = measurable.maxIntrinsicHeight(i);
        int minSize = !Float.isNaN(this.y) ? density.roundToPx(this.y) : 0;
        return maxIntrinsicHeight < minSize ? minSize : maxIntrinsicHeight;
    }

    @Override
    public final int minIntrinsicWidth(Density density, Measurable measurable, int i) {
        int maxIntrinsicWidth = measurable.maxIntrinsicWidth(i);
        int minSize = !Float.isNaN(this.x) ? density.roundToPx(this.x) : 0;
        return maxIntrinsicWidth < minSize ? minSize : maxIntrinsicWidth;
    }

    @Override
    public final MeasureResult measure(LayoutScope layoutScope, Measurable measurable, long constraints) {
        // An unspecified minimum only applies when the incoming constraints have no minimum of their own
        int minWidth = (Float.isNaN(this.x) || Constraints.minWidth(constraints) != 0) ? Constraints.minWidth(constraints) : Math.min(Math.max(layoutScope.roundToPx(this.x), 0), Constraints.maxWidth(constraints));
        // Negative rounded values become 0 and the minimum is capped at the incoming maximum, so
        // with max 300 and x rounding to 400, minWidth is 300. Maximums pass through unchanged.
        int maxWidth = Constraints.maxWidth(constraints);
        int minHeight = (Float.isNaN(this.y) || Constraints.minHeight(constraints) != 0) ? Constraints.minHeight(constraints) : Math.min(Math.max(layoutScope.roundToPx(this.y), 0), Constraints.maxHeight(constraints));
        MeasureScope2 placeable = measurable.measure(Constraints.create(minWidth, maxWidth, minHeight, Constraints.maxHeight(constraints)));
        final int width = placeable.width;
        final int height = placeable.height;
        PlacementBlock placementBlock = new PlacementBlock(placeable, 13);
        return layoutScope.layout(width, height, LayoutMode.EMPTY, placementBlock);
    }

    @Override
    public final int maxIntrinsicHeight(Density density, Measurable measurable, int i) {
        // Mirrors minIntrinsicHeight in reverse: the child's minimum intrinsic height is floored
        // at y.
        int minIntrinsicHeight = measurable.minIntrinsicHeight(i);
        int minSize = !Float.isNaN(this.y) ? density.roundToPx(this.y) : 0;
        return minIntrinsicHeight < minSize ? minSize : minIntrinsicHeight;
    }

    @Override
    public final int maxIntrinsicWidth(Density density, Measurable measurable, int i) {
        int minIntrinsicWidth = measurable.minIntrinsicWidth(i);
        int minSize = !Float.isNaN(this.x) ? density.roundToPx(this.x) : 0;
        return minIntrinsicWidth < minSize ? minSize : minIntrinsicWidth;
    }
}
