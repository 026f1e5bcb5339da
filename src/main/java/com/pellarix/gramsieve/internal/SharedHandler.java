/*
 * Holder of a lock object, either supplied or freshly made. The no-argument constructor also
 * creates a main-looper Handler wired to a SharedHandlerCallback for this instance.
 */
package com.pellarix.gramsieve.internal;

import android.os.Handler;
import android.os.Looper;

public final class SharedHandler {


    public SharedHandler(Object lock) {
        this.lock = lock;
    }

    public SharedHandler() {
        this.lock = new Object();
        Looper mainLooper = Looper.getMainLooper();
        SharedHandlerCallback callback = new SharedHandlerCallback(this);
        new Handler(mainLooper, callback);
    }

    public static SharedHandler instance;
    public Object lock;
}
