package com.pellarix.gramsieve.internal;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The accessibility delegate of a list view; its item delegate reads the list through recyclerView.
 */
public class RecyclerHolder extends ViewAccessibilityDelegate {
    public final RecyclerView recyclerView;

    public RecyclerHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
