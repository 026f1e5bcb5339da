// Stand-in: Compose's SpringSpec for offset (slide) animations.
package com.pellarix.gramsieve.internal;

/**
 * A spring by its damping ratio and stiffness.
 */
public final class OffsetAnimationSpec {
    public final float dampingRatio;
    public final float stiffness;

    public OffsetAnimationSpec(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
