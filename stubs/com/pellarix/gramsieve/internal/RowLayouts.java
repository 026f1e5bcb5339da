// Stand-in: Compose's rowMeasurePolicy, remembering the row policy for an arrangement and alignment.
package com.pellarix.gramsieve.internal;

/**
 * Gives the row measure policy; the same inputs give an equal policy, so the node keeps it.
 */
public final class RowLayouts {
    private RowLayouts() {
    }

    public static RowMeasurePolicy measurePolicy(ScrollConsumer arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new RowMeasurePolicy(arrangement, new VerticalBias(alignment.bias));
    }
}
