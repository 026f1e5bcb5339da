package com.pellarix.gramsieve.internal;

/**
 * An event passed through a state channel (see StateReducer).
 */
public interface ChannelEvent {
}
