package com.pellarix.gramsieve.internal;

/**
 * The context an event is dispatched in; passed along by Listener2.dispatch.
 */
public interface EventContext {
}
