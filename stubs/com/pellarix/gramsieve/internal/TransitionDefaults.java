// Stand-in: Compose's default enter/exit animation springs.
package com.pellarix.gramsieve.internal;

/**
 * The springs used when a transition gives none: no bounce, medium-low stiffness.
 */
public final class TransitionDefaults {
    public static final SpringAnimationSpec DEFAULT_SIZE_SPEC = new SpringAnimationSpec(1.0f, 400.0f);
    public static final OffsetAnimationSpec DEFAULT_OFFSET_SPEC = new OffsetAnimationSpec(1.0f, 400.0f);

    private TransitionDefaults() {
    }
}
