// Stand-in: Compose's two-axis BiasAlignment used to place content in a box.
package com.pellarix.gramsieve.internal;

/**
 * Bias -1 is start/top, 0 the centre and 1 end/bottom, on each axis.
 */
public final class ContentAlignment {
    public static final ContentAlignment CENTER = new ContentAlignment(0.0F, 0.0F);
    public static final ContentAlignment BOTTOM_CENTER = new ContentAlignment(0.0F, 1.0F);

    public final float horizontalBias;
    public final float verticalBias;

    public ContentAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
