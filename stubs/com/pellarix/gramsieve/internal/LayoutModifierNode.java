// Stand-in: Compose's LayoutModifierNode, a modifier node that measures and places its wrapped content.
package com.pellarix.gramsieve.internal;

/**
 * Measures the one wrapped child under the given constraints and reports this node's size and
 * placement.
 */
public interface LayoutModifierNode {
    LayoutResult measure(LayoutScope layoutScope, Measurable measurable, long constraints);

    /** The intrinsic sizes default to the wrapped child's. */
    default int minIntrinsicWidth(Density density, Measurable measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    default int maxIntrinsicWidth(Density density, Measurable measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    default int minIntrinsicHeight(Density density, Measurable measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    default int maxIntrinsicHeight(Density density, Measurable measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }
}
