package com.pellarix.gramsieve.internal;

/**
 * How EntryStore classifies a key or ends a fetch (see EntryStore.classifyFetch).
 */
public enum FetchState {
    HIT,
    MISS,
    PENDING,
    RECENT_MISS,
    RECENT_FAILURE,
    BUSY,
    CANCELLED,
    CLOSED
}
