package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * Redraws a view and asks for a new layout.
 */
public final class ViewRefresher {
    public final View view;

    public ViewRefresher(View view) {
        this.view = view;
    }

    public void refresh() {
        view.requestLayout();
        view.invalidate();
    }
}
