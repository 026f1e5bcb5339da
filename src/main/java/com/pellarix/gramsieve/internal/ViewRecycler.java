package com.pellarix.gramsieve.internal;

import java.util.ArrayList;

/**
 * Keeps a list's item holders for reuse: scrap holds holders detached during a layout pass, pool
 * those free to be bound again.
 */
public final class ViewRecycler {
    public final ArrayList<RecyclerHolder2> scrap = new ArrayList<>();
    public final ArrayList<RecyclerHolder2> pool = new ArrayList<>();

    public void unscrapView(RecyclerHolder2 holder) {
        scrap.remove(holder);
    }

    /** Pools the holder unless it is still marked not recyclable. */
    public void recycleViewHolder(RecyclerHolder2 holder) {
        if ((holder.flags & 0x10) == 0 && !pool.contains(holder)) {
            holder.ownerView = null;
            pool.add(holder);
        }
    }
}
