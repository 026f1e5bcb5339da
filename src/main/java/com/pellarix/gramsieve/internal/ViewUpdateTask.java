package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * The update ViewRefreshGuard posts to a view (kind 1): while the tracker still holds this view
 * and owner, the owner's message is recorded as shown and the view is redrawn.
 */
public final class ViewUpdateTask implements Runnable {
    public final ViewExposureTracker tracker;
    public final View view;
    public final Object owner;
    public final int kind;

    public ViewUpdateTask(ViewExposureTracker tracker, View view, Object owner, int kind) {
        this.tracker = tracker;
        this.view = view;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ViewExposureTracker t = tracker;
        if (!t.enabled || t.viewRef.get() != view || t.targetRef.get() != owner) {
            return;
        }
        t.pending = owner;
        t.flush();
        view.invalidate();
    }
}
