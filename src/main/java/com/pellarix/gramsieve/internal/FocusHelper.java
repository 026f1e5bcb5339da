package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * Queues keyboard requests for a view and runs them together on the next post.
 */
public final class FocusHelper {
    public final View view;
    public final ObjectIds inputBridge;
    public final ScopeBase requests;
    public Runnable pendingRunnable;

    public FocusHelper(View view, ObjectIds inputBridge, ScopeBase requests) {
        this.view = view;
        this.inputBridge = inputBridge;
        this.requests = requests;
    }
}
