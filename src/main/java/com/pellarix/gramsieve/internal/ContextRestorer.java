package com.pellarix.gramsieve.internal;

/**
 * Tells a dispatched resume whether the thread context it installed may be put back now.
 */
public interface ContextRestorer {
    /** True when nothing else will restore the context, so the caller must. */
    default boolean isContextRestored() {
        return true;
    }
}
