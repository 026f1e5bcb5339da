/*
 * Measures the children of a box-style container: each child gets the same constraints, and the
 * container takes the largest child width and the largest child height, never below the minimum
 * constraints. An empty list lays out at the minimum size with nothing to place. A single child
 * skips the array. Several children are collected into an array that is handed to MultiPlacement
 * together with this policy.
 */
package com.pellarix.gramsieve.internal;

import java.util.List;

public final class BoxMeasurePolicy implements LayoutPolicy {
        public final BoxAlignment alignment;
        public final boolean propagateMinConstraints;

        public BoxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
            this.alignment = alignment;
            this.propagateMinConstraints = propagateMinConstraints;
        }

        @Override
        public final MeasureOutcome measure(LayoutScope layoutScope, List list, long j) {
            boolean empty = list.isEmpty();
            LayoutMode layoutMode = LayoutMode.EMPTY;
            if (empty) {
                // No children: the box takes exactly the minimum width and height.
                return layoutScope.layout(Constraints.minWidth(j), Constraints.minHeight(j), layoutMode, LambdaFunctions.KIND_4);
            }
            // Children get zero minimum size unless minimum constraints are propagated
            long childConstraints = this.propagateMinConstraints ? j : j & ~0x1fffffffcL;
            int size = list.size();
            int i = 0;
            // Single child: no array is needed; for example minWidth 100 and a child 40 wide give
            // width 100.
            if (size == 1) {
                Measurable measurable = (Measurable) list.get(0);
                measurable.getParentData();
                Placeable2 placeable = measurable.measure(childConstraints);
                int max = Math.max(Constraints.minWidth(j), placeable.width);
                int max2 = Math.max(Constraints.minHeight(j), placeable.height);
                return layoutScope.layout(max, max2, layoutMode, new SinglePlacement(placeable, measurable, layoutScope, max, max2, this));
            }
            Placeable2[] placeables = new Placeable2[list.size()];
            // The running maxima live in PixelBound objects, which are also passed to
            // MultiPlacement so it reads the final sizes.
            PixelBound maxWidth = new PixelBound();
            maxWidth.value = Constraints.minWidth(j);
            PixelBound maxHeight = new PixelBound();
            maxHeight.value = Constraints.minHeight(j);
            int size2 = list.size();
            for (; i < size2; i++) {
                Measurable measurable = (Measurable) list.get(i);
                measurable.getParentData();
                Placeable2 placeable = measurable.measure(childConstraints);
                placeables[i] = placeable;
                maxWidth.value = Math.max(maxWidth.value, placeable.width);
                maxHeight.value = Math.max(maxHeight.value, placeable.height);
            }
            // Width and height are maximised separately: children 50x20 and 30x80 with zero
            // minimums give a 50x80 box.
            return layoutScope.layout(maxWidth.value, maxHeight.value, layoutMode, new MultiPlacement(placeables, list, layoutScope, maxWidth, maxHeight, this));
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality and hashCode both use alignment and the flag, so equal policies hash alike.
            return (obj instanceof BoxMeasurePolicy) && this.alignment.equals(((BoxMeasurePolicy) obj).alignment) && this.propagateMinConstraints == ((BoxMeasurePolicy) obj).propagateMinConstraints;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
        }
    }
