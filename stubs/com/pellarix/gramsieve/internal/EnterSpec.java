// Stand-in: Compose's EnterTransition, here a fade-in with its animation spec.
package com.pellarix.gramsieve.internal;

/**
 * How content appears: fading in, driven by the given animation spec.
 */
public final class EnterSpec {
    public final Object animationSpec;
    /** The transition's parts; a fade has no slide. */
    public final TransitionData data = new TransitionData(null);

    public EnterSpec(Object animationSpec) {
        this.animationSpec = animationSpec;
    }
}
