package com.pellarix.gramsieve.internal;

/**
 * An interaction event emitted for a listener, such as the end of a press it started.
 */
public final class ListenerEvent {
    public final NoOpListener listener;

    public ListenerEvent(NoOpListener listener) {
        this.listener = listener;
    }
}
