package com.pellarix.gramsieve.internal;

/**
 * One item change for ChangeAnimator: the holder that shows the old content and the one that
 * shows the new.
 */
public final class ChangeRecord {
    public final RecyclerHolder2 oldItem;
    public final RecyclerHolder2 newItem;

    public ChangeRecord(RecyclerHolder2 oldItem, RecyclerHolder2 newItem) {
        this.oldItem = oldItem;
        this.newItem = newItem;
    }
}
