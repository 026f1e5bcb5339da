/*
 * ChannelEvent that carries a single ProviderSource, set once at construction.
 */
package com.pellarix.gramsieve.internal;

public final class ProviderHolder implements ChannelEvent {

    public final ProviderSource provider;

    public ProviderHolder(ProviderSource provider) {
        this.provider = provider;
    }
}
