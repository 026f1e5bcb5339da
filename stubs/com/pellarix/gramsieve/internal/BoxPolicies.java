// Stand-in: Compose's maybeCachedBoxMeasurePolicy for a box's alignment.
package com.pellarix.gramsieve.internal;

/**
 * The box measure policy for an alignment and whether min constraints pass to the children.
 */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static LayoutPolicy policyFor(AlignmentValue alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(new BoxAlignment(alignment.horizontalBias, alignment.verticalBias), propagateMinConstraints);
    }
}
