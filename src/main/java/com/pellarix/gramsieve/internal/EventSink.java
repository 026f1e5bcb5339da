package com.pellarix.gramsieve.internal;

/**
 * Where Listener2.dispatch sends an event: to the primary or the secondary handler.
 */
public interface EventSink {
    void onPrimary();

    void onSecondary();
}
