// Stand-in: Compose's SpringSpec for size animations.
package com.pellarix.gramsieve.internal;

/**
 * A spring by its damping ratio and stiffness.
 */
public final class SpringAnimationSpec {
    public final float dampingRatio;
    public final float stiffness;

    public SpringAnimationSpec(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
