// Stand-in: Compose's SpringSpec (animation spec of spring()).
package com.pellarix.gramsieve.internal;

/**
 * A spring animation: its damping ratio, stiffness and the distance under which it counts as
 * settled (null: the animated type's default).
 */
public final class SpringSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
