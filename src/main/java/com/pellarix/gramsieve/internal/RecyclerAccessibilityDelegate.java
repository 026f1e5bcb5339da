/*
 * Accessibility delegate for the items of a RecyclerView: every callback first looks up a per-view
 * delegate in itemDelegates and hands the call to it, falling back to the default handling when
 * none is registered. Node info and actions also depend on the RecyclerView's state: while adapter
 * updates are pending or no layout manager is set, only the default handling runs. WeakHashMap
 * holds its keys weakly, so an entry does not keep a view from being collected.
 */
package com.pellarix.gramsieve.internal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends ViewAccessibilityDelegate {

    /**
     * Gives access to the RecyclerView whose adapter and layout manager state decide whether
     * item-specific handling runs.
     */
    public final RecyclerHolder recyclerHolder;

    // Per-item delegates that take precedence over the default handling
    public final WeakHashMap itemDelegates = new WeakHashMap();

    public RecyclerAccessibilityDelegate(RecyclerHolder recyclerController) {
        this.recyclerHolder = recyclerController;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // With no per-item delegate the event goes straight to the platform delegate.
        ViewAccessibilityDelegate delegate = (ViewAccessibilityDelegate) this.itemDelegates.get(view);
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
        return platformDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final ColorTransformHolder getAccessibilityNodeProvider(View view) {
        ViewAccessibilityDelegate delegate = (ViewAccessibilityDelegate) this.itemDelegates.get(view);
        // The item's own provider wins; otherwise the base class decides.
        return delegate != null ? delegate.getAccessibilityNodeProvider(view) : super.getAccessibilityNodeProvider(view);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        ViewAccessibilityDelegate delegate = (ViewAccessibilityDelegate) this.itemDelegates.get(view);
        if (delegate != null) {
            delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        RecyclerHolder recyclerController = this.recyclerHolder;
        RecyclerView recyclerView = recyclerController.recyclerView;
        // While adapter updates are pending or no layout manager exists, the layout manager is not
        // asked for item info and only the platform fills the node.
        if (recyclerView.hasPendingAdapterUpdates() || recyclerView.getLayoutManager() == null) {
            this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
            return;
        }
        // The layout manager fills its item info first, so a per-item delegate running next can
        // add to or change it.
        recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(view, nodeInfo);
        ViewAccessibilityDelegate delegate = (ViewAccessibilityDelegate) this.itemDelegates.get(view);
        if (delegate != null) {
            delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        } else {
            this.platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        ViewAccessibilityDelegate delegate = (ViewAccessibilityDelegate) this.itemDelegates.get(view);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // Looked up by the parent viewGroup, not by the child that raised the event.
        ViewAccessibilityDelegate delegate = (ViewAccessibilityDelegate) this.itemDelegates.get(viewGroup);
        return delegate != null ? delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent) : platformDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        RecyclerHolder recyclerController = this.recyclerHolder;
        RecyclerView recyclerView = recyclerController.recyclerView;
        // Same guard as for node info: without a settled adapter and a layout manager only the
        // base action handling is tried.
        if (recyclerView.hasPendingAdapterUpdates() || recyclerView.getLayoutManager() == null) {
            return super.performAccessibilityAction(view, i, bundle);
        }
        ViewAccessibilityDelegate delegate = (ViewAccessibilityDelegate) this.itemDelegates.get(view);
        if (delegate != null) {
            // A delegate that handles the action ends the call with true; the base class is tried
            // only when no delegate is registered, and anything unhandled returns false.
            if (delegate.performAccessibilityAction(view, i, bundle)) {
                return true;
            }
        } else if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        RecyclerState state = recyclerView.getLayoutManager().mRecyclerView.mState;
        return false;
    }

    @Override
    public final void sendAccessibilityEvent(View view, int i) {
        // Event sending follows the same lookup: a registered delegate replaces the base behaviour
        // entirely.
        ViewAccessibilityDelegate delegate = (ViewAccessibilityDelegate) this.itemDelegates.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(view, i);
        } else {
            super.sendAccessibilityEvent(view, i);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        ViewAccessibilityDelegate delegate = (ViewAccessibilityDelegate) this.itemDelegates.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        } else {
            super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        }
    }
}
