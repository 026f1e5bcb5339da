package com.pellarix.gramsieve.internal;

/**
 * Markers kept in a reusable continuation's state.
 */
public final class StateMarkers {
    /** A cancellable continuation has claimed the reusable slot. */
    public static final MarkerToken CLAIMED = new MarkerToken("REUSABLE_CLAIMED");

    private StateMarkers() {
    }
}
