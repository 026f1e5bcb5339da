/*
 * Consumer that handles a RuntimeException by passing it, with a text from NativeBridge, to
 * MenuItemInjector.isInitialized. It then registers a task on the host's click binder for the
 * anchor view, carrying the preference and view.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.function.Consumer;

public final class ErrorReporter implements Consumer {

    public final MenuItemInjector host;
    public final View anchor;
    public final PreferenceStore preference;
    public final View view;

    public ErrorReporter(MenuItemInjector host, View anchor, PreferenceStore preference, View view) {
        this.host = host;
        this.anchor = anchor;
        this.preference = preference;
        this.view = view;
    }

    @Override
    public final void accept(Object exception) {
        // Anything other than a RuntimeException makes this cast throw ClassCastException.
        RuntimeException e = (RuntimeException) exception;
        MenuItemInjector.isInitialized(NativeBridge.text(523223634707296112L, -5856165477876865594L), e);
        host.clickBinder.register(this.anchor, new TaskRunnable2(host, this.preference, view, 8));
    }
}
