package com.pellarix.gramsieve.internal;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told of each scroll step of a list, with the distance the list moved.
 */
public interface ScrollListener {
    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
