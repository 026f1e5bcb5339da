package com.pellarix.gramsieve.internal;

/**
 * A clear-text end icon's fade animations: AnimatorModeListener shows the icon (controller) when
 * the fade-in starts and hides it when the fade-out ends.
 */
public final class AnimatorHost {
    public final IconLayoutHost controller;

    public AnimatorHost(IconLayoutHost controller) {
        this.controller = controller;
    }
}
