// Stand-in: Compose's PathNode.MoveTo.
package com.pellarix.gramsieve.internal;

/**
 * Starts a new subpath at an absolute point.
 */
public final class MoveOp extends PathOp {
    public final float x;
    public final float y;

    public MoveOp(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
