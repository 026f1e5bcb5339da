package com.pellarix.gramsieve.internal;

/**
 * Settings for applying window insets to a bottom sheet: its behaviour and whether gesture
 * insets count.
 */
public final class InsetsConfig {
    public final Object behavior;
    public final boolean applyGestureInsets;

    public InsetsConfig(Object behavior, boolean applyGestureInsets) {
        this.behavior = behavior;
        this.applyGestureInsets = applyGestureInsets;
    }
}
