/*
 * Forwards child add and remove events from a CoordinatorLayout to the listener stored in that
 * layout's mOnHierarchyChangeListener field, when one is set.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

// 转发子 View 的增删事件;删除时先通知布局子 View 已变化。
public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public CoordinatorHierarchyListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.layout.mOnHierarchyChangeListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, view2);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        CoordinatorLayout coordinatorLayout = this.layout;
        // On removal, the layout is told its children changed, with 2, before the stored listener
        // sees the event. Additions skip this step.
        coordinatorLayout.onChildViewsChanged(2);
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = coordinatorLayout.mOnHierarchyChangeListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, view2);
        }
    }
}
