// Stand-in: a layout node's measure policy that wraps its children at the origin.
package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * Measures every child with the incoming constraints, takes the largest child size (never less
 * than the minimum constraints) and places all children at the top-left corner. With no children
 * the node takes the minimum size, as the popup's anchor does.
 */
public final class SizePolicy implements MeasurePolicy {
    public static final SizePolicy DEFAULT = new SizePolicy();

    private SizePolicy() {
    }

    @Override
    public LayoutResult measure(LayoutScope layoutScope, List measurables, long constraints) {
        int width = Constraints.minWidth(constraints);
        int height = Constraints.minHeight(constraints);
        Placeable2[] placeables = new Placeable2[measurables.size()];
        for (int i = 0; i < placeables.length; i++) {
            placeables[i] = ((Measurable) measurables.get(i)).measure(constraints);
            width = Math.max(width, placeables[i].width);
            height = Math.max(height, placeables[i].height);
        }
        return layoutScope.layout(width, height, LayoutMode.NONE, (Runnable) () -> {
            for (Placeable2 placeable : placeables) {
                placeable.placeAt(0, 0);
            }
        });
    }
}
