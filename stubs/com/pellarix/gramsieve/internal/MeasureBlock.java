// Stand-in: the measure lambda of Compose's Modifier.layout (scope, measurable, constraints).
package com.pellarix.gramsieve.internal;

/**
 * Measures the one wrapped child and reports the layout's size and placement.
 */
public interface MeasureBlock {
    MeasureResult measure(LayoutScope scope, Measurable measurable, long constraints);
}
