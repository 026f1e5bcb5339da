// Stand-in: Compose's fadeIn / fadeOut (the $default forms with a mask of defaulted arguments).
package com.pellarix.gramsieve.internal;

/**
 * Builds fade transitions from an animation spec; mask bit 2 means the initial/target alpha is
 * left at its default of 0.
 */
public final class Transitions {
    private Transitions() {
    }

    public static EnterSpec enter(Object animationSpec, int mask) {
        return new EnterSpec(animationSpec);
    }

    public static ExitSpec exit(Object animationSpec, int mask) {
        return new ExitSpec(animationSpec);
    }
}
