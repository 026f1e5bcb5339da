// Stand-in: a row's placement block, putting each child at its arranged x and aligned y.
package com.pellarix.gramsieve.internal;

/**
 * Places the row's children: x from the arrangement, y from the row's vertical alignment.
 */
public final class ArrangeFunction extends LambdaBase implements kotlin.jvm.functions.Function1<Object, Object> {
    private final MeasureScope2[] placeables;
    private final RowMeasurePolicy policy;
    private final int height;
    private final int[] positions;

    public ArrangeFunction(MeasureScope2[] placeables, RowMeasurePolicy policy, int height, int[] positions) {
        super(1);
        this.placeables = placeables;
        this.policy = policy;
        this.height = height;
        this.positions = positions;
    }

    @Override
    public Object invoke(Object placementScope) {
        for (int i = 0; i < placeables.length; i++) {
            MeasureScope2 placeable = placeables[i];
            if (placeable != null) {
                placeable.placeAt(positions[i], policy.verticalAlignment.alignOffset(placeable.height, height));
            }
        }
        return Unit.INSTANCE;
    }
}
