/*
 * Pairs a replaceable scroll target with a fling behavior captured once from a shared static at
 * construction.
 */
package com.pellarix.gramsieve.internal;

public final class NestedScrollState {
    public final FlingBehavior flingBehavior;
    public ScrollableTarget scrollable;

    public NestedScrollState(ScrollableTarget scrollable) {
        this.scrollable = scrollable;
        this.flingBehavior = androidx.compose.foundation.gestures.a.flingBehavior;
    }
}
