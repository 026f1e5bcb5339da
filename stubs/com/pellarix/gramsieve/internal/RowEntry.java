// Stand-in: RecyclerView GapWorker's Task, one prefetch to run for a RecyclerView.
package com.pellarix.gramsieve.internal;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A prefetch: the RecyclerView it is for (null for an unused entry), whether it must run now
 * (flag), the view's scroll speed (position; faster goes first) and the distance to the item
 * (offset; nearer goes first).
 */
public final class RowEntry {
    public RecyclerView recyclerView;
    public boolean flag;
    public int position;
    public int offset;
}
