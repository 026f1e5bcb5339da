// Stand-in: Compose's MeasureResult, a measured layout's size and the block that places its children.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function1;

/**
 * The size a layout took, its alignment lines and its placement block; placeChildren runs the
 * block once the parent has placed the layout.
 */
public class MeasureResult extends MeasureOutcome {
    public final int width;
    public final int height;
    public final LayoutMode alignmentLines;
    public final Object placementBlock;

    public MeasureResult(int width, int height, LayoutMode alignmentLines, Object placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
    }

    /** Runs the placement block in a scope of this layout's width and the given direction. */
    @SuppressWarnings("unchecked")
    public void placeChildren(LayoutDirection layoutDirection) {
        PlacementScope scope = new PlacementScope(width, layoutDirection);
        if (placementBlock instanceof Function1) {
            ((Function1<Object, Object>) placementBlock).invoke(scope);
        } else if (placementBlock instanceof ComposeFunction) {
            ((ComposeFunction) placementBlock).invoke(scope);
        } else if (placementBlock instanceof Runnable) {
            ((Runnable) placementBlock).run();
        }
    }
}
