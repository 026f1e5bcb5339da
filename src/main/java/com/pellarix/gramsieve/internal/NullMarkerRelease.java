package com.pellarix.gramsieve.internal;

/**
 * Ends the NullMarker it names (StateReducer mode 1).
 */
public final class NullMarkerRelease implements ChannelEvent {
    public final ChannelEvent start;

    public NullMarkerRelease(ChannelEvent start) {
        this.start = start;
    }
}
