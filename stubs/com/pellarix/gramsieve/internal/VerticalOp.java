// Stand-in: Compose's PathNode.VerticalTo.
package com.pellarix.gramsieve.internal;

/**
 * A vertical line from the current point to an absolute y.
 */
public final class VerticalOp extends PathOp {
    public final float y;

    public VerticalOp(float y) {
        this.y = y;
    }
}
