package com.pellarix.gramsieve.internal;

/**
 * An interaction that begins and stays until its Holder (StateReducer mode 2).
 */
public final class gh0 implements ChannelEvent {
}
