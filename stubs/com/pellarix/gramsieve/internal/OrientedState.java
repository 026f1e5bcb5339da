// Stand-in: Compose's ScrollState, the position of a scrolling layout.
package com.pellarix.gramsieve.internal;

/**
 * Scroll position in px, the largest position (the content's excess over the viewport) and the
 * viewport's size along the scrolling axis.
 */
public final class OrientedState {
    public final MutableIntState value;
    public final MutableIntState maxValue = new MutableIntState(Integer.MAX_VALUE);
    public final MutableIntState viewportSize = new MutableIntState(0);

    public OrientedState(int initial) {
        this.value = new MutableIntState(initial);
    }
}
