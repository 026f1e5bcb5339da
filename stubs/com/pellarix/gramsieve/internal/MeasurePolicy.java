// Stand-in: Compose's MeasurePolicy, how a layout node measures and places its children.
package com.pellarix.gramsieve.internal;

import java.util.List;

/**
 * Measures a node's children under the packed constraints and returns the node's size and
 * placement. The intrinsic sizes default to those of a box: the largest of the children's.
 */
public interface MeasurePolicy {
    LayoutResult measure(LayoutScope layoutScope, List measurables, long constraints);

    default int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        int result = 0;
        for (Object measurable : measurables) {
            result = Math.max(result, ((Measurable) measurable).minIntrinsicWidth(height));
        }
        return result;
    }

    default int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        int result = 0;
        for (Object measurable : measurables) {
            result = Math.max(result, ((Measurable) measurable).maxIntrinsicWidth(height));
        }
        return result;
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        int result = 0;
        for (Object measurable : measurables) {
            result = Math.max(result, ((Measurable) measurable).minIntrinsicHeight(width));
        }
        return result;
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        int result = 0;
        for (Object measurable : measurables) {
            result = Math.max(result, ((Measurable) measurable).maxIntrinsicHeight(width));
        }
        return result;
    }
}
