// Stand-in: the placement block of a box with several children.
package com.pellarix.gramsieve.internal;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Places each of the box's children inside the box's final size by the box's alignment,
 * mirrored for a right-to-left layout.
 */
public final class MultiPlacement implements Function1<Object, Object> {
    private final Placeable2[] placeables;
    private final List measurables;
    private final LayoutScope scope;
    private final PixelBound width;
    private final PixelBound height;
    private final BoxMeasurePolicy policy;

    public MultiPlacement(Placeable2[] placeables, List measurables, LayoutScope scope, PixelBound width, PixelBound height, BoxMeasurePolicy policy) {
        this.placeables = placeables;
        this.measurables = measurables;
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.policy = policy;
    }

    @Override
    public Object invoke(Object placementScope) {
        for (Placeable2 placeable : placeables) {
            placeInBox(placeable, scope, width.value, height.value, policy.alignment);
        }
        return Unit.INSTANCE;
    }

    /** Bias -1 puts the child at the start or top, 0 centres it and 1 puts it at the end or bottom. */
    static void placeInBox(Placeable2 placeable, LayoutScope scope, int width, int height, BoxAlignment alignment) {
        float horizontalBias = scope.getLayoutDirection() == LayoutDirection.Rtl ? -alignment.horizontalBias : alignment.horizontalBias;
        int x = Math.round((width - placeable.width) / 2.0f * (1 + horizontalBias));
        int y = Math.round((height - placeable.height) / 2.0f * (1 + alignment.verticalBias));
        placeable.placeAt(x, y);
    }
}
