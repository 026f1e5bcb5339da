// Stand-in: the placement block of a box with one child.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function1;

/**
 * Places the box's only child inside the box's size by the box's alignment, mirrored for a
 * right-to-left layout.
 */
public final class SinglePlacement implements Function1<Object, Object> {
    private final Placeable2 placeable;
    private final Measurable measurable;
    private final LayoutScope scope;
    private final int width;
    private final int height;
    private final BoxMeasurePolicy policy;

    public SinglePlacement(Placeable2 placeable, Measurable measurable, LayoutScope scope, int width, int height, BoxMeasurePolicy policy) {
        this.placeable = placeable;
        this.measurable = measurable;
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.policy = policy;
    }

    @Override
    public Object invoke(Object placementScope) {
        MultiPlacement.placeInBox(placeable, scope, width, height, policy.alignment);
        return Unit.INSTANCE;
    }
}
