/*
 * Holds a view and an owner, and releases the owner the first time the view leaves its window.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;

/** Releases the owner once the view is detached. */
public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final JobHolder owner;

    public DetachCleanupListener(View view, JobHolder owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override public void onViewAttachedToWindow(View ignored) {
    }

    @Override public void onViewDetachedFromWindow(View ignored) {
        // The listener unregisters itself before releasing, so a later detach of the same view
        // does not release the owner again.
        view.removeOnAttachStateChangeListener(this);
        owner.release();
    }
}
