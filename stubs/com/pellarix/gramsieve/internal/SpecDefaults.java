// Stand-in: the animation spec a transition falls back to.
package com.pellarix.gramsieve.internal;

/**
 * The default spring (no bounce, medium stiffness).
 */
public final class SpecDefaults {
    public static final SpringSpec fallback = Composables.defaultSpec(0.0f, 0.0f, null, 7);

    private SpecDefaults() {
    }
}
