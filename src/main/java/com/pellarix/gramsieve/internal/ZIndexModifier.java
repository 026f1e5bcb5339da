package com.pellarix.gramsieve.internal;

/**
 * Measures the child with the incoming constraints and keeps its size unchanged. The placement
 * lambda receives this node, from which it can read zIndex.
 */
public final class ZIndexModifier extends ModifierNodeBase implements LayoutModifierNode {
    @Override
    public LayoutResult measure(LayoutScope layoutScope, Measurable measurable, long constraints) {
        MeasureScope2 placeable = measurable.measure(constraints);
        return layoutScope.layout(placeable.width, placeable.height, LayoutMode.NONE, new StateUpdateLambda(0, placeable, this));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ZIndexModifier(zIndex=");
        sb.append(zIndex);
        sb.append(')');
        return sb.toString();
    }

    public float zIndex;
}
