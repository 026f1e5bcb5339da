// Stand-in: Compose's MeasureScope, where a measure policy reports its size and placement block.
package com.pellarix.gramsieve.internal;

/**
 * The scope a measure policy runs in: density, layout direction and the layout result factory.
 */
public interface LayoutScope extends ScrollContainer, IntrinsicMeasureScope {
    @Override
    default int toPx(float dp) {
        return roundToPx(dp);
    }

    LayoutDirection getLayoutDirection();

    /** The result of this layout: its size, alignment lines and the block that places children. */
    default MeasureResult layout(int width, int height, LayoutMode alignmentLines, Object placementBlock) {
        return new MeasureResult(width, height, alignmentLines, placementBlock);
    }
}
