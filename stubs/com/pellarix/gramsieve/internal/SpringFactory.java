// Stand-in: Compose's spring() with its default arguments.
package com.pellarix.gramsieve.internal;

/**
 * Builds spring specs; each bit set in the mask puts the default in place of that argument.
 */
public final class SpringFactory {
    /** A spring that doesn't bounce. */
    public static final float DAMPING_RATIO_NO_BOUNCY = 1.0F;
    /** The stiffness of a spring of medium speed. */
    public static final float STIFFNESS_MEDIUM = 1500.0F;

    private SpringFactory() {
    }

    /** Mask bit 1: default damping ratio, bit 2: default stiffness, bit 4: no visibility threshold. */
    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        if ((mask & 1) != 0) {
            dampingRatio = DAMPING_RATIO_NO_BOUNCY;
        }
        if ((mask & 2) != 0) {
            stiffness = STIFFNESS_MEDIUM;
        }
        if ((mask & 4) != 0) {
            visibilityThreshold = null;
        }
        return new SpringSpec(dampingRatio, stiffness, visibilityThreshold);
    }
}
