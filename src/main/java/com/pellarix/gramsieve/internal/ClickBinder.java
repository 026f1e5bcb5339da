package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Attaches click listeners for the host panels and counts the clicks it forwards.
 */
public final class ClickBinder {
    public final AtomicLong clickCount = new AtomicLong();

    public void bind(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            clickCount.incrementAndGet();
            listener.onClick(v);
        });
    }

    /** Registers listener as the view's click action, counted like bind's. */
    public void register(View view, View.OnClickListener listener) {
        bind(view, listener);
    }

    /** Makes the dialog close on an outside touch, as the host's own dialogs do. */
    public void bindDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
    }
}
