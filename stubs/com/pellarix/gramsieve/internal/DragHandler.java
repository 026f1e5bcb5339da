// Stand-in: the text field's scrollable state: deltas go to the inner state, limits come from the scroller.
package com.pellarix.gramsieve.internal;

/**
 * Scrolls through the wrapped state and can scroll forward only below the maximum offset and
 * backward only above 0.
 */
public final class DragHandler implements ScrollableTarget {
    private final ScrollableTarget target;
    private final ScrollHolder holder;

    public DragHandler(ScrollableTarget target, ScrollHolder holder) {
        this.target = target;
        this.holder = holder;
    }

    @Override
    public float dispatchRawDelta(float delta) {
        return target.dispatchRawDelta(delta);
    }

    @Override
    public boolean canScrollForward() {
        return holder.offset.getValue() < holder.scrollValue.getValue();
    }

    @Override
    public boolean canScrollBackward() {
        return holder.offset.getValue() > 0.0f;
    }
}
