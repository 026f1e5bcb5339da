// Stand-in: Compose's AnimationVector2D, two floats an animation runs on.
package com.pellarix.gramsieve.internal;

/**
 * Two animated values (NaN for an unspecified size).
 */
public final class SharedScope {
    public final float x;
    public final float y;

    public SharedScope(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
