// Stand-in: the placement block of a layout with one measured child.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function1;

/**
 * Places one measured child: at the origin, or for a scrolling node (kind 1) shifted back by the
 * node's scroll position, clamped to the overflow, along its axis.
 */
public final class PlacementBlock implements Function1<Object, Object> {
    public final int kind;
    public final Placeable2 placeable;
    public final int overflow;
    public final OrientedLayoutNode node;

    public PlacementBlock(Placeable2 placeable, int kind) {
        this(0, kind, null, placeable);
    }

    public PlacementBlock(int overflow, int kind, OrientedLayoutNode node, Placeable2 placeable) {
        this.overflow = overflow;
        this.kind = kind;
        this.node = node;
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object placementScope) {
        if (node == null) {
            placeable.placeAt(0, 0);
            return Unit.INSTANCE;
        }
        int scroll = Math.max(0, Math.min(node.measurePolicy.value.getIntValue(), overflow));
        placeable.placeAt(node.vertical ? 0 : -scroll, node.vertical ? -scroll : 0);
        return Unit.INSTANCE;
    }
}
