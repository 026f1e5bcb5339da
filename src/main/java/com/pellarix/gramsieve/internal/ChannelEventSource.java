package com.pellarix.gramsieve.internal;

/**
 * The interaction a ChannelEventWrapper carries.
 */
public interface ChannelEventSource extends ChannelEvent {
}
