package com.pellarix.gramsieve.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Helpers for suspending bodies and for the listeners kept per view.
 */
public final class MenuItemFactory {
    private static final Map<View, ListenerHolder> HOLDERS = new WeakHashMap<>();

    /** The listeners kept for one view. */
    public static final class ListenerHolder {
        public final ArrayList listeners = new ArrayList();
    }

    private MenuItemFactory() {
    }

    /** Rethrows the cause when a resume result is a Failure. */
    public static void throwIfFailure(Object result) {
        ComposeUiUtils.throwIfFailure(result);
    }

    /** The view's listener holder, made on first use and dropped with the view. */
    public static ListenerHolder getOrCreateListenerHolder(View view) {
        synchronized (HOLDERS) {
            ListenerHolder holder = HOLDERS.get(view);
            if (holder == null) {
                holder = new ListenerHolder();
                HOLDERS.put(view, holder);
            }
            return holder;
        }
    }
}
