// Stand-in: Compose's BiasAlignment, a two-axis alignment from -1 to 1 on each axis.
package com.pellarix.gramsieve.internal;

/**
 * Where a child sits in a box: horizontal and vertical bias, -1 start/top to 1 end/bottom.
 */
public final class BoxAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BoxAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxAlignment && ((BoxAlignment) other).horizontalBias == horizontalBias
                && ((BoxAlignment) other).verticalBias == verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }
}
