package com.pellarix.gramsieve.internal;

/**
 * Cached media of the host; update applies a button's state on the main thread.
 */
public final class MediaCache {
    public ClassLoader classLoader;

    public static void update(ButtonState state) {
        state.button.setEnabled(state.enabled);
        state.button.setAlpha(state.enabled ? 1.0F : 0.5F);
    }
}
