// Stand-in: Compose's PathNode.LineTo.
package com.pellarix.gramsieve.internal;

/**
 * A straight line from the current point to an absolute point.
 */
public final class LineOp extends PathOp {
    public final float x;
    public final float y;

    public LineOp(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
