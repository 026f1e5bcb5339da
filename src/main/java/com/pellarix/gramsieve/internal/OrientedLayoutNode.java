/*
 * Layout and semantics modifier node that lets its content grow without bound along one axis,
 * chosen by vertical, while sizing itself within the incoming constraints. measure records how far
 * the content overflows that axis in measurePolicy.maxValue, pulls value back when it exceeds the
 * overflow, stores the visible length in viewportSize, and hands the overflow to a PlacementBlock.
 * Semantics put a pair of actions under the vertical or horizontal key. The intrinsic queries
 * follow the same rule: unbounded along the axis, passed through across it.
 */
package com.pellarix.gramsieve.internal;

public final class OrientedLayoutNode extends ModifierNodeBase implements LayoutModifierNode, SemanticsModifierNode {
    /**
     * measure writes maxValue, value and viewportSize of this state on every pass.
     */
    public OrientedState measurePolicy;
    public boolean vertical;

    @Override
    public final int maxIntrinsicHeight(Density density, Measurable measurable, int i) {
        // A height intrinsic takes a width; when horizontal that width is unbounded, otherwise the
        // given width is passed on.
        return measurable.maxIntrinsicHeight(!this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int maxIntrinsicWidth(Density density, Measurable measurable, int i) {
        // A width intrinsic takes a height; when vertical that height is unbounded.
        return measurable.maxIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final void applySemantics(SemanticsScope semanticsScope) {
        SemanticsProperties.setTraversalGroup(semanticsScope);
        // Two ActionRef values on this node, with indices 0 and 1, form the action stored under
        // the axis key.
        SemanticsAction semanticsAction = new SemanticsAction(new ActionRef(this, 0), new ActionRef(this, 1));
        if (this.vertical) {
            SemanticsPropertyKey verticalKey = TranslationKeys.VERTICAL;
            SemanticsKey verticalProperty = SemanticsProperties.delegatedProperties[11];
            verticalKey.getClass();
            semanticsScope.set(verticalKey, semanticsAction);
            return;
        }
        SemanticsPropertyKey horizontalKey = TranslationKeys.HORIZONTAL;
        SemanticsKey horizontalProperty = SemanticsProperties.delegatedProperties[10];
        horizontalKey.getClass();
        semanticsScope.set(horizontalKey, semanticsAction);
    }

    @Override
    public final MeasureResult measure(LayoutScope lm, Measurable measurable, long constraints) {
        // The constraints are checked against the axis before the child is measured.
        ContentHolder2.checkScrollConstraints(constraints, this.vertical ? Orientation.Vertical : Orientation.Horizontal);
        int maxHeight = this.vertical ? Integer.MAX_VALUE : Constraints.maxHeight(constraints);
        // Max width becomes unbounded when horizontal and max height unbounded when vertical; the
        // other max keeps the incoming limit.
        MeasureScope2 placeable = measurable.measure(Constraints.copy(constraints, 0, this.vertical ? Constraints.maxWidth(constraints) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int width = placeable.width;
        int limitWidth = Constraints.maxWidth(constraints);
        // The node's own size is the child's size clipped to the incoming max, e.g. a child 300
        // tall under a max height of 200 gives a height of 200.
        if (width > limitWidth) {
            width = limitWidth;
        }
        int height = placeable.height;
        int limitHeight = Constraints.maxHeight(constraints);
        if (height > limitHeight) {
            height = limitHeight;
        }
        // overflow is the hidden length along the axis: 300 - 200 = 100 in that example, and 0
        // when the child fits.
        int overflow = this.vertical ? placeable.height - height : placeable.width - width;
        OrientedState orientedState = this.measurePolicy;
        MutableIntState mutableIntState = orientedState.maxValue;
        MutableIntState mutableIntState2 = orientedState.value;
        mutableIntState.set(overflow);
        // The read and clamp of value run between reuseOrCopySnapshot and applyRecordedState; the
        // finally block hands back the saved snapshot, previous state and read observer even if
        // the clamp throws.
        SnapshotRef snapshot = FontApplier.getCurrentSnapshot();
        ConfigConsumer readObserver = snapshot != null ? snapshot.getReadObserver() : null;
        SnapshotRef previous = FontApplier.reuseOrCopySnapshot(snapshot);
        try {
            // If value was 150 and overflow is now 100, value becomes 100; values within range are
            // kept.
            if (mutableIntState2.getIntValue() > overflow) {
                mutableIntState2.set(overflow);
            }
        } finally {
            FontApplier.applyRecordedState(snapshot, previous, readObserver);
        }
        // viewportSize gets the clipped length along the axis, 200 in the example.
        this.measurePolicy.viewportSize.set(this.vertical ? height : width);
        // The placement block receives the overflow and the measured child.
        PlacementBlock placementBlock = new PlacementBlock(overflow, 1, this, placeable);
        return lm.layout(width, height, LayoutMode.EMPTY, placementBlock);
    }

    @Override
    public final int minIntrinsicHeight(Density density, Measurable measurable, int i) {
        // Same rule as the height intrinsic above: the width argument is unbounded unless the node
        // is vertical.
        return measurable.minIntrinsicHeight(!this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int minIntrinsicWidth(Density density, Measurable measurable, int i) {
        // Same rule as the width intrinsic above: the height argument is unbounded when vertical.
        return measurable.minIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
    }
}
