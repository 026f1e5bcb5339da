package com.pellarix.gramsieve.internal;

/**
 * An interaction that begins and stays until its NullMarkerRelease (StateReducer mode 1).
 */
public final class NullMarker implements ChannelEvent {
}
