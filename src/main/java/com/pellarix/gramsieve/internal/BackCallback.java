package com.pellarix.gramsieve.internal;

import android.window.OnBackInvokedCallback;

/**
 * A system back callback that runs the given action.
 */
public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Runnable onBack;

    public BackCallback(int kind, Runnable onBack) {
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public void onBackInvoked() {
        onBack.run();
    }
}
