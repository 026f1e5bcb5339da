// Stand-in: Compose's ScrollableState, what a scroll gesture feeds its deltas to.
package com.pellarix.gramsieve.internal;

/**
 * Takes scroll deltas in px and reports how much of each it used.
 */
public interface ScrollableTarget {
    float dispatchRawDelta(float delta);

    default boolean canScrollForward() {
        return true;
    }

    default boolean canScrollBackward() {
        return true;
    }
}
