package com.pellarix.gramsieve.internal;

/**
 * An interaction cancelled: ends the start event it names (StateReducer mode 0).
 */
public final class StartCancel implements ChannelEvent {
    public final ChannelEvent start;

    public StartCancel(ChannelEvent start) {
        this.start = start;
    }
}
