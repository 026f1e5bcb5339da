package com.pellarix.gramsieve.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view of one list item with its state: flags (4 invalid, 8 removed, 0x10 not recyclable), the
 * list that owns it, and the holders it stands in for or is replaced by during a change animation.
 */
public class RecyclerHolder2 {
    public final View itemView;
    public int flags;
    public RecyclerView ownerView;
    public RecyclerHolder2 shadowedHolder;
    public RecyclerHolder2 shadowingHolder;
    public int notRecyclableCount;

    public RecyclerHolder2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final boolean isInvalidated() {
        return (flags & 4) != 0;
    }

    public final boolean isRemoved() {
        return (flags & 8) != 0;
    }

    /** Calls nest: the holder is recyclable again only after as many true calls as false ones. */
    public final void setRecyclable(boolean recyclable) {
        notRecyclableCount = recyclable ? Math.max(0, notRecyclableCount - 1) : notRecyclableCount + 1;
        if (notRecyclableCount == 0) {
            flags &= ~0x10;
        } else {
            flags |= 0x10;
        }
    }
}
