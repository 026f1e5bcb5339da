// Stand-in: Compose's ExitTransition, here a fade-out with its animation spec.
package com.pellarix.gramsieve.internal;

/**
 * How content disappears: fading out, driven by the given animation spec.
 */
public final class ExitSpec {
    public final Object animationSpec;
    /** The transition's parts; a fade has no slide. */
    public final TransitionData data = new TransitionData(null);

    public ExitSpec(Object animationSpec) {
        this.animationSpec = animationSpec;
    }
}
