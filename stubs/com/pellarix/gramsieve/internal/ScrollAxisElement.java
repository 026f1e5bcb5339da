// Stand-in: Compose's scrollable clip elements (vertical or horizontal), marking a chain's scroll axis.
package com.pellarix.gramsieve.internal;

/**
 * Marks that the content after it scrolls along the axis the marker names
 * (Stopwatch.VERTICAL_SCROLL or ContextKeys.HORIZONTAL_SCROLL) and is clipped to the node there.
 */
public final class ScrollAxisElement implements Element {
    public final Stopwatch axis;

    public ScrollAxisElement(Stopwatch axis) {
        this.axis = axis;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScrollAxisElement && ((ScrollAxisElement) other).axis == axis;
    }

    @Override
    public int hashCode() {
        return axis.hashCode();
    }
}
