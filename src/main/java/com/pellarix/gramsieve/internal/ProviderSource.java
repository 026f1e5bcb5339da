package com.pellarix.gramsieve.internal;

/**
 * The interaction a ProviderHolder ends.
 */
public interface ProviderSource extends ChannelEvent {
}
