// Stand-in: Compose's rememberBoxMeasurePolicy.
package com.pellarix.gramsieve.internal;

/**
 * The measure policy of a box with the given content alignment.
 */
public final class BoxLayouts {
    public static LayoutPolicy policy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The same box policy, as the chip code sets it on its nodes. */
    public static MeasurePolicy measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return policy(alignment, propagateMinConstraints);
    }
}
