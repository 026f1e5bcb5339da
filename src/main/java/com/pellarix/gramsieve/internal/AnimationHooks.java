package com.pellarix.gramsieve.internal;

/**
 * Called when a spring animation ends while end listeners are registered.
 */
public final class AnimationHooks {
    private AnimationHooks() {
    }

    /** End listeners are not supported: registering one is a programming error. */
    public static void onEnd() {
        throw new UnsupportedOperationException("end listeners");
    }
}
