package com.pellarix.gramsieve.internal;

/**
 * An item interaction begun; ended by an ItemEnd or ItemCancel naming it (StateReducer's item events).
 */
public final class ItemStart implements ChannelEvent {
}
