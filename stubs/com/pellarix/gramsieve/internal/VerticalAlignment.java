// Stand-in: Compose's Alignment.Vertical as a bias from -1 (top) to 1 (bottom).
package com.pellarix.gramsieve.internal;

/**
 * Vertical placement of a child in a row, as a bias from -1 (top) to 1 (bottom).
 */
public final class VerticalAlignment {
    public final float bias;

    public VerticalAlignment(float bias) {
        this.bias = bias;
    }
}
