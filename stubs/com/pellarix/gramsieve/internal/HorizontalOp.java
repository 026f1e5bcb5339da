// Stand-in: Compose's PathNode.HorizontalTo.
package com.pellarix.gramsieve.internal;

/**
 * A horizontal line from the current point to an absolute x.
 */
public final class HorizontalOp extends PathOp {
    public final float x;

    public HorizontalOp(float x) {
        this.x = x;
    }
}
