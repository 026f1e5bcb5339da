package com.pellarix.gramsieve.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Carries out child changes on a list view for its child bookkeeping.
 */
public final class AdapterHelper {
    public final RecyclerView recyclerView;

    public AdapterHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Removes the child at index, clearing its focus and animation first. */
    public void removeViewAt(int index) {
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            child.clearFocus();
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }
}
