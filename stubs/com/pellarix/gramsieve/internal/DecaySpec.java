// Stand-in: Compose's spline-based fling decay spec.
package com.pellarix.gramsieve.internal;

/**
 * Fling deceleration at a screen density (pixels per dp); denser screens decay over more pixels.
 */
public final class DecaySpec {
    public final float density;

    public DecaySpec(float density) {
        this.density = density;
    }
}
