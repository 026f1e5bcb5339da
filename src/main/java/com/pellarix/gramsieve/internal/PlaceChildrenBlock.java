/*
 * Placement callback that positions each measured child inside a box, using the scope's layout
 * direction, the two edge bounds and the arrangement's alignment.
 */
package com.pellarix.gramsieve.internal;

import java.util.List;

public final class PlaceChildrenBlock extends LambdaBase implements ConfigConsumer {
    public final MeasureScope2[] placeables;
    public final List measurables;
    public final LayoutScope scope;
    public final PixelBound startEdge;
    public final PixelBound endEdge;
    public final BoxMeasurePolicy arrangement;

    public PlaceChildrenBlock(final MeasureScope2[] placeables, List measurables, LayoutScope scope, PixelBound startEdge, PixelBound endEdge, BoxMeasurePolicy arrangement) {
        super(1);
        this.placeables = placeables;
        this.measurables = measurables;
        this.scope = scope;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.arrangement = arrangement;
    }

    @Override
    public final Object invoke(final Object o) {
        final PlacementScope layoutMeasurer = (PlacementScope)o;
        MeasureScope2[] placeables;
        // i and index advance together, so placeables[i] pairs with measurables.get(index);
        // measurables needs at least as many entries as placeables.
        for (int length = (placeables = this.placeables).length, i = 0, index = 0; i < length; ++i, ++index) {
            final MeasureScope2 measureScope2 = placeables[i];
            // getClass throws NullPointerException on a null entry before that entry is placed.
            measureScope2.getClass();
            PlaceableUtils.placeInBox(layoutMeasurer, measureScope2, (Measurable)this.measurables.get(index), this.scope.getLayoutDirection(), this.startEdge.value, this.endEdge.value, this.arrangement.alignment);
        }
        return Unit.INSTANCE;
    }
}
