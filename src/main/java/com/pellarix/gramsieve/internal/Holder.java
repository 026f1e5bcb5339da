package com.pellarix.gramsieve.internal;

/**
 * Ends the gh0 interaction it names (StateReducer mode 2).
 */
public final class Holder implements ChannelEvent {
    public final ChannelEvent start;

    public Holder(ChannelEvent start) {
        this.start = start;
    }
}
