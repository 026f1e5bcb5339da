/*
 * Calls ViewAdapterHolder.updateOverlayPosition with the stored layout and shared state array
 * before each draw pass of the tree it is registered on.
 */
package com.pellarix.gramsieve.internal;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps an overlay label under its anchor before each draw.
 */
public final class OverlayPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FrameLayout layout;
    public final Object[] state;

    public OverlayPreDrawListener(FrameLayout layout, Object[] state) {
        this.layout = layout;
        this.state = state;
    }

    @Override
    public boolean onPreDraw() {
        ViewAdapterHolder.updateOverlayPosition(layout, state);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
