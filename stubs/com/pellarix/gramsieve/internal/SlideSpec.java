// Stand-in: Compose's Slide, the slide part of a transition.
package com.pellarix.gramsieve.internal;

/**
 * The spring a slide animates its offset with.
 */
public final class SlideSpec {
    public final OffsetAnimationSpec animationSpec;

    public SlideSpec(OffsetAnimationSpec animationSpec) {
        this.animationSpec = animationSpec;
    }
}
