// Stand-in: Compose's Alignment.Horizontal as a bias.
package com.pellarix.gramsieve.internal;

/**
 * Horizontal placement of a child: bias -1 is start, 0 the centre, 1 the end.
 */
public final class HorizontalAlign {
    public final float bias;

    public HorizontalAlign(float bias) {
        this.bias = bias;
    }
}
