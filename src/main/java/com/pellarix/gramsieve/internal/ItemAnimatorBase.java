/*
 * Base for RecyclerView item animators: subclasses supply the running, ending and change-animation
 * logic, and shared code cleans up a holder once its animation is over. removeAnimatingView resets
 * the holder's recyclable flag and shadow links. Then, unless flag 0x10 is set, it tries to take
 * the item view out of the RecyclerView's hidden children and recycle its holder, with layout
 * requests intercepted meanwhile. The duration fields and the pending list are left to subclasses.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAnimatorBase {
    public ArrayList pendingList;
    public AdapterHelper adapterHelper;
    public long removeDuration;
    public long addDuration;
    public long changeDuration;
    public long moveDuration;

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();

    public abstract void endAnimation(RecyclerHolder2 viewHolder);

    public abstract boolean animateChange(RecyclerHolder2 oldHolder, RecyclerHolder2 newHolder, ChatRef preInfo, ChatRef postInfo);

    /**
     * Acts only when the holder is not invalidated and flag bit 4 is clear; it then asks the
     * owning RecyclerView for the holder's adapter position and discards the result.
     */
    public static void dispatchCleanup(RecyclerHolder2 viewHolder) {
        int flags = viewHolder.flags;
        if (!viewHolder.isInvalidated() && (flags & 4) == 0) {
            RecyclerView recyclerView = viewHolder.ownerView;
            if (recyclerView != null) {
                recyclerView.getAdapterPositionInRecyclerView(viewHolder);
            }
        }
    }

    public final void removeAnimatingView(RecyclerHolder2 view) {
        AdapterHelper parent = adapterHelper;
        if (parent != null) {
            RecyclerView recyclerView = parent.recyclerView;
            view.setRecyclable(true);
            View itemView = view.itemView;
            // The shadowed link is dropped only when there is no shadowing holder; the shadowing
            // link is cleared in every case right after.
            if (view.shadowedHolder != null && view.shadowingHolder == null) {
                view.shadowedHolder = null;
            }
            view.shadowingHolder = null;
            if ((view.flags & 0x10) == 0) {
                ViewRecycler recycler = recyclerView.recycler;
                recyclerView.startInterceptRequestLayout();
                ImeActionHandler helper = recyclerView.adapterHelper;
                boolean removed = true;
                HiddenBucket bucket = (HiddenBucket) helper.bucket;
                AdapterHelper helperParent = (AdapterHelper) helper.callback;
                // An index of -1 means the view is not a direct child, so it is only unhidden. A
                // hidden child is removed from the bucket and the parent. A visible child is left
                // in place and counts as not removed.
                int index = helperParent.recyclerView.indexOfChild(itemView);
                if (index == -1) {
                    helper.unhideView(itemView);
                } else if (bucket.get(index)) {
                    bucket.remove(index);
                    helper.unhideView(itemView);
                    helperParent.removeViewAt(index);
                } else {
                    removed = false;
                }
                if (removed) {
                    RecyclerHolder2 holder = RecyclerView.getChildViewHolderInt(itemView);
                    recycler.unscrapView(holder);
                    recycler.recycleViewHolder(holder);
                }
                recyclerView.stopInterceptRequestLayout(!removed);
                if (!removed && view.isRemoved()) {
                    recyclerView.removeDetachedView(itemView, false);
                }
            }
        }
    }
}
