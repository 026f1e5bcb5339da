package com.pellarix.gramsieve.internal;

/**
 * A queued callback and the data to call it with.
 */
public final class CallbackEntry {
    public final Callback2 callback;
    public final Object[] data;

    public CallbackEntry(Callback2 callback, Object[] data) {
        this.callback = callback;
        this.data = data;
    }
}
