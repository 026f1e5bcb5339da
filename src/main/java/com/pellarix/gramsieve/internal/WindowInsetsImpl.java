package com.pellarix.gramsieve.internal;

import android.view.WindowInsets;

/**
 * Reads the platform window insets by type mask.
 */
public final class WindowInsetsImpl {
    public final WindowInsets insets;

    public WindowInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetsValues getInsets(int typeMask) {
        return InsetsValues.fromPlatform(insets.getInsets(typeMask));
    }

    public InsetsValues getSystemWindowInsets() {
        return InsetsValues.fromPlatform(insets.getSystemWindowInsets());
    }

    /** The insets of the root view that these insets came through. */
    public WindowInsetsCompat rootInsets;
    /** The root view, held only until bindRootView has read its bounds (see recycle). */
    public android.view.View rootView;
    /** The root view's visible area in window coordinates, as read by bindRootView. */
    public final android.graphics.Rect rootViewBounds = new android.graphics.Rect();

    public void setRootInsets(WindowInsetsCompat rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void setRootView(android.view.View rootView) {
        this.rootView = rootView;
    }

    /** Reads the root view's visible bounds. */
    public void bindRootView(android.view.View rootView) {
        rootView.getWindowVisibleDisplayFrame(rootViewBounds);
    }

    /** Lets go of the root view once its bounds have been read. */
    public void recycle() {
        this.rootView = null;
    }

    /** Whether the insets belong to a round screen. */
    public boolean isRound() {
        return insets.isRound();
    }
}
