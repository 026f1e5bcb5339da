package com.pellarix.gramsieve.internal;

/**
 * An item interaction finished: ends the ItemStart it names.
 */
public final class ItemEnd implements ChannelEvent {
    public final ChannelEvent start;

    public ItemEnd(ChannelEvent start) {
        this.start = start;
    }
}
