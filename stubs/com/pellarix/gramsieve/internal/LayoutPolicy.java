// Stand-in: Compose's MeasurePolicy as set on a layout node.
package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * Measures a node's children under the packed constraints and returns the node's size and
 * placement.
 */
public interface LayoutPolicy extends MeasurePolicy {
    @Override
    LayoutResult measure(LayoutScope layoutScope, List measurables, long constraints);
}
