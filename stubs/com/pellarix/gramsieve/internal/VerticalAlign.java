// Stand-in: Compose's Alignment.Vertical (a bias from -1 top to 1 bottom).
package com.pellarix.gramsieve.internal;

/**
 * Vertical alignment by bias: -1 top, 0 centre, 1 bottom.
 */
public final class VerticalAlign {
    public final float bias;

    public VerticalAlign(float bias) {
        this.bias = bias;
    }
}
