// Stand-in: the placement block of a layout modifier that keeps its child's size.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function1;

/**
 * Places the measured child at the layout's origin. node is the modifier that measured it
 * (a ZIndexModifier for kind 0), kept for the drawing order it names.
 */
public final class StateUpdateLambda implements Function1<Object, Object> {
    public final int kind;
    public final Placeable2 placeable;
    public final Object node;

    public StateUpdateLambda(int kind, Placeable2 placeable, Object node) {
        this.kind = kind;
        this.placeable = placeable;
        this.node = node;
    }

    @Override
    public Object invoke(Object placementScope) {
        placeable.placeAt(0, 0);
        return Unit.INSTANCE;
    }
}
