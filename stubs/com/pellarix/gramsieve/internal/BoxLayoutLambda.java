// Stand-in: the layout block of a pressable box: measures its content and places it at the origin.
package com.pellarix.gramsieve.internal;

/**
 * Measures the box's content within the incoming constraints and takes its size. The corner
 * radius, insets, direction, placement and colour states are kept for the drawing of the box.
 */
public final class BoxLayoutLambda implements MeasureBlock {
    public final float radius;
    public final Object startInset;
    public final Object endInset;
    public final Pool2 pool;
    public final Enum<?> direction;
    public final Side placement;
    public final MutableValue contentColor;
    public final MutableValue borderColor;
    public final MutableValue textColor;
    public final MutableValue iconColor;

    public BoxLayoutLambda(float radius, Object startInset, Object endInset, Pool2 pool, Enum<?> direction, Side placement, MutableValue contentColor, MutableValue borderColor, MutableValue textColor, MutableValue iconColor) {
        this.radius = radius;
        this.startInset = startInset;
        this.endInset = endInset;
        this.pool = pool;
        this.direction = direction;
        this.placement = placement;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
    }

    @Override
    public MeasureResult measure(LayoutScope scope, Measurable measurable, long constraints) {
        MeasureScope2 placeable = measurable.measure(constraints);
        return scope.layout(placeable.width, placeable.height, LayoutMode.NONE, (kotlin.jvm.functions.Function1<Object, Object>) placementScope -> {
            placeable.placeAt(0, 0);
            return Unit.INSTANCE;
        });
    }
}
