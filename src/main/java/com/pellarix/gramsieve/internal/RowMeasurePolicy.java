package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * Row layout. Children sit side by side with the same spacing between each pair, and weighted
 * children share the width left over.
 */
public final class RowMeasurePolicy implements MeasurePolicy, HorizontalPolicy {
    public final ScrollConsumer horizontalArrangement;
    public final VerticalBias verticalAlignment;

    public RowMeasurePolicy(ScrollConsumer horizontalArrangement, VerticalBias verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public LayoutResult placeHorizontally(MeasureScope2[] placeables, LayoutScope measureScope, int[] positions, int width, int height) {
        // ArrangeFunction places the children using the given positions and height.
        ArrangeFunction arrangeFunction = new ArrangeFunction(placeables, this, height, positions);
        return measureScope.layout(width, height, LayoutMode.NONE, arrangeFunction);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        // Spacing is computed before the empty check, so toPx runs even for an empty list.
        int getSpacing = scope.toPx(horizontalArrangement.getOverscrollDistance());
        if (list.isEmpty()) return 0;
        int fixedWidth = 0;
        int maxWeightedUnit = 0;
        float weightSum = 0f;
        for (int i = 0, size = list.size(); i < size; ++i) {
            Measurable measurable = (Measurable) list.get(i);
            float weight = ValueUtil.toFloat(ValueUtil.weightOf(measurable));
            int childWidth = measurable.minIntrinsicWidth(height);
            // Weight 0 means unweighted. Negative weights match neither branch and add nothing.
            if (weight == 0f) {
                fixedWidth += childWidth;
            } else if (weight > 0f) {
                weightSum += weight;
                // Width per unit of weight is the largest need among weighted children, so each
                // one fits. Example: width 30 at weight 1 and width 50 at weight 2 give units 30
                // and 25; the max of 30 times weight sum 3 is 90.
                maxWeightedUnit = Math.max(maxWeightedUnit, Math.round(childWidth / weight));
            }
        }

        // Example: three children with spacing 8, one unweighted at 40 and the two weighted above
        // give 2*8 + 90 + 40 = 146.
        return (list.size() - 1) * getSpacing + Math.round(maxWeightedUnit * weightSum) + fixedWidth;
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, List list, int height) {
        int getSpacing = scope.toPx(horizontalArrangement.getOverscrollDistance());
        if (list.isEmpty()) return 0;
        int fixedWidth = 0;
        int maxWeightedUnit = 0;
        float weightSum = 0f;
        for (int i = 0, size = list.size(); i < size; ++i) {
            Measurable measurable = (Measurable) list.get(i);
            float weight = ValueUtil.toFloat(ValueUtil.weightOf(measurable));
            // Same sum as minIntrinsicWidth, using max intrinsic widths.
            int childWidth = measurable.maxIntrinsicWidth(height);
            if (weight == 0f) {
                fixedWidth += childWidth;
            } else if (weight > 0f) {
                weightSum += weight;
                maxWeightedUnit = Math.max(maxWeightedUnit, Math.round(childWidth / weight));
            }
        }

        return (list.size() - 1) * getSpacing + Math.round(maxWeightedUnit * weightSum) + fixedWidth;
    }

    @Override
    public int getPlaceableWidth(MeasureScope2 placeable) {
        return placeable.width;
    }

    @Override
    public int getPlaceableHeight(MeasureScope2 placeable) {
        return placeable.height;
    }

    @Override
    public LayoutResult measure(LayoutScope layoutScope, List measurables, long constraints) {
        int constraintsMinWidth = Constraints.minWidth(constraints);
        int constraintsMaxWidth = Constraints.maxWidth(constraints);
        int constraintsMinHeight = Constraints.minHeight(constraints);
        int constraintsMaxHeight = Constraints.maxHeight(constraints);
        int spaceBetweenElements = layoutScope.toPx(horizontalArrangement.getOverscrollDistance());
        // The placeables array has one slot per child for measureWeightedChildren to fill.
        return LayoutUtils.measureWeightedChildren(this, constraintsMinWidth, constraintsMinHeight, constraintsMaxWidth, constraintsMaxHeight, spaceBetweenElements, layoutScope, measurables, new MeasureScope2[measurables.size()], measurables.size());
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope scope, List heights, int width) {
        int getSpacing = scope.toPx(horizontalArrangement.getOverscrollDistance());
        if (heights.isEmpty()) return 0;

        int componentHeight = 0;
        // Spacing is capped at the available width, so usedWidth never starts above it.
        int usedWidth = Math.min((heights.size() - 1) * getSpacing, width);
        float weightSum = 0f;
        for (int i = 0, size = heights.size(); i < size; ++i) {
            Measurable measurable = (Measurable) heights.get(i);
            float weight = ValueUtil.toFloat(ValueUtil.weightOf(measurable));
            if (weight == 0f) {
                // Unweighted children take their preferred width, limited to what is left. A width
                // of Integer.MAX_VALUE means unbounded.
                int collected = Math.min(measurable.maxIntrinsicWidth(Integer.MAX_VALUE), width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedWidth);
                usedWidth += collected;
                componentHeight = Math.max(componentHeight, measurable.minIntrinsicHeight(collected));
            } else if (weight > 0f) {
                weightSum += weight;
            }
        }

        // Leftover width is split per unit of weight. Example: width 200, used 80 and weight sum 3
        // give 40. It is 0 when there are no weighted children.
        int widthAvailablePerWeight = weightSum == 0f ? 0 : width == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(width - usedWidth, 0) / weightSum);
        for (int i = 0, size = heights.size(); i < size; ++i) {
            Measurable measurable = (Measurable) heights.get(i);
            float weight = ValueUtil.toFloat(ValueUtil.weightOf(measurable));
            if (weight > 0f) {
                // Each weighted child is measured at its share. Example: weight 2 at 40 per unit
                // gets 80.
                componentHeight = Math.max(componentHeight, measurable.minIntrinsicHeight(widthAvailablePerWeight != Integer.MAX_VALUE ? Math.round(widthAvailablePerWeight * weight) : Integer.MAX_VALUE));
            }
        }

        return componentHeight;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, List heights, int width) {
        int getSpacing = scope.toPx(horizontalArrangement.getOverscrollDistance());
        if (heights.isEmpty()) return 0;

        int componentHeight = 0;
        // Same two passes as minIntrinsicHeight, using max intrinsic heights.
        int usedWidth = Math.min((heights.size() - 1) * getSpacing, width);
        float weightSum = 0f;
        for (int i = 0, size = heights.size(); i < size; ++i) {
            Measurable measurable = (Measurable) heights.get(i);
            float weight = ValueUtil.toFloat(ValueUtil.weightOf(measurable));
            if (weight == 0f) {
                int collected = Math.min(measurable.maxIntrinsicWidth(Integer.MAX_VALUE), width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedWidth);
                usedWidth += collected;
                componentHeight = Math.max(componentHeight, measurable.maxIntrinsicHeight(collected));
            } else if (weight > 0f) {
                weightSum += weight;
            }
        }

        int widthAvailablePerWeight = weightSum == 0f ? 0 : width == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(width - usedWidth, 0) / weightSum);
        for (int i = 0, size = heights.size(); i < size; ++i) {
            Measurable measurable = (Measurable) heights.get(i);
            float weight = ValueUtil.toFloat(ValueUtil.weightOf(measurable));
            if (weight > 0f) {
                componentHeight = Math.max(componentHeight, measurable.maxIntrinsicHeight(widthAvailablePerWeight != Integer.MAX_VALUE ? Math.round(widthAvailablePerWeight * weight) : Integer.MAX_VALUE));
            }
        }

        return componentHeight;
    }

    @Override
    public void placeChildren(int outWidth, LayoutScope measureScope, int[] sizes, int[] outPositions) {
        // The arrangement writes child positions into outPositions and respects layout direction.
        horizontalArrangement.consumeScroll(measureScope, outWidth, sizes, measureScope.getLayoutDirection(), outPositions);
    }

    @Override
    public long createConstraints(int minWidth, int maxWidth, int maxHeight, boolean fillWidth) {
        // fillWidth selects packConstraints over Constraints.create. Min height is 0 either way.
        if (!fillWidth){
           return Constraints.create(minWidth, maxWidth, 0, maxHeight);
        } else {
            return DrawStyle.packConstraints(minWidth, maxWidth, 0, maxHeight);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RowMeasurePolicy)) return false;
        RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) other;
        return horizontalArrangement.equals(rowMeasurePolicy.horizontalArrangement) && Checks.areEqual(verticalAlignment, rowMeasurePolicy.verticalAlignment);
    }


    @Override
    public int hashCode() {
        int result = horizontalArrangement.hashCode();
        result *= 31;
        result += Float.valueOf(verticalAlignment.bias).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + horizontalArrangement + ", verticalAlignment=" + verticalAlignment + ')';
    }

}
