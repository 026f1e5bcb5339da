/*
 * Holds three lists of callback entries under one string key; static helpers wrap a Callback2 and
 * its argument array in a CallbackEntry and append it to the second or third list.
 */
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;

public final class DeferredCallbacks {
    public final String key;
    public final ArrayList firstCallbacks;
    public final ArrayList secondCallbacks;
    public final ArrayList thirdCallbacks;

    /**
     * Only the key is kept; the other two string arguments are not stored.
     */
    public DeferredCallbacks(String key, String ignoredFirst, String ignoredSecond) {
        this.key = key;
        firstCallbacks = new ArrayList();
        secondCallbacks = new ArrayList();
        thirdCallbacks = new ArrayList();
    }

    public static void addThirdCallback(DeferredCallbacks callbacks, Callback2 callback, Object[] data) {
        callbacks.thirdCallbacks.add(new CallbackEntry(callback, data));
    }

    public static void addSecondCallback(DeferredCallbacks callbacks, Callback2 callback, Object[] data) {
        callbacks.secondCallbacks.add(new CallbackEntry(callback, data));
    }
}
