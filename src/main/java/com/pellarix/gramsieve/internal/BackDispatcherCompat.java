/*
 * Static helpers around the platform back dispatcher: finding the dispatcher for a view, wrapping
 * a Runnable as a back callback, and registering or unregistering that callback. The register and
 * unregister helpers take untyped arguments and cast them.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback wrapBackCallback(Runnable onBack) {
        return new BackCallback(3, onBack);
    }

    /**
     * Both arguments are cast, so anything other than a dispatcher and a callback throws
     * ClassCastException. The callback is registered at the fixed priority 1000000.
     */
    public static void registerBackCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterBackCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
