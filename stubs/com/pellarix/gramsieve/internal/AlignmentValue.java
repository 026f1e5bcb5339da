// Stand-in: Compose's Alignment (two-axis bias) as used for a box's content.
package com.pellarix.gramsieve.internal;

/**
 * Where content sits in a box, as horizontal and vertical bias from -1 to 1.
 */
public final class AlignmentValue {
    public final float horizontalBias;
    public final float verticalBias;

    public AlignmentValue(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
