// Stand-in: Compose's TransitionData, the parts of an enter or exit transition.
package com.pellarix.gramsieve.internal;

/**
 * The slide of a transition, or null when it does not slide.
 */
public final class TransitionData {
    public final SlideSpec slide;

    public TransitionData(SlideSpec slide) {
        this.slide = slide;
    }
}
