// Stand-in: the placement block of a layout that stacks its measured children.
package com.pellarix.gramsieve.internal;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Places every measured child at the layout's origin, one over the other.
 */
public final class ListPlacementBlock implements Function1<Object, Object> {
    public final int kind;
    public final List placeables;

    public ListPlacementBlock(int kind, List placeables) {
        this.kind = kind;
        this.placeables = placeables;
    }

    @Override
    public Object invoke(Object placementScope) {
        for (Object placeable : placeables) {
            ((Placeable2) placeable).placeAt(0, 0);
        }
        return Unit.INSTANCE;
    }
}
