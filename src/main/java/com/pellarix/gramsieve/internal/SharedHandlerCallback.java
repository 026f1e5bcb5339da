package com.pellarix.gramsieve.internal;

import android.os.Handler;
import android.os.Message;

/**
 * The main-looper callback of a SharedHandler; it takes none of the messages as its own, so the
 * handler's usual handling goes on for each.
 */
public final class SharedHandlerCallback implements Handler.Callback {
    public final SharedHandler owner;

    public SharedHandlerCallback(SharedHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
