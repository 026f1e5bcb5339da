/*
 * Holds a ChannelEventSource in a public final field, exposing it as a ChannelEvent.
 */
package com.pellarix.gramsieve.internal;

public final class ChannelEventWrapper implements ChannelEvent {
    public final ChannelEventSource delegate;

    public ChannelEventWrapper(ChannelEventSource delegate) {
        this.delegate = delegate;
    }
}
