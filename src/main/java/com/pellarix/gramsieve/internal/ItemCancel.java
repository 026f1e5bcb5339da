package com.pellarix.gramsieve.internal;

/**
 * An item interaction cancelled: ends the ItemStart it names.
 */
public final class ItemCancel implements ChannelEvent {
    public final ChannelEvent start;

    public ItemCancel(ChannelEvent start) {
        this.start = start;
    }
}
