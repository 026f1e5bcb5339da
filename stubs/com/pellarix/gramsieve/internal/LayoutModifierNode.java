// Stand-in: Compose's LayoutModifierNode, a modifier node that measures and places its wrapped content.
package com.pellarix.gramsieve.internal;

/**
 * Measures the one wrapped child under the given constraints and reports this node's size and
 * placement.
 */
public interface LayoutModifierNode {
    LayoutResult measure(LayoutScope layoutScope, Measurable measurable, long constraints);
}
