package com.pellarix.gramsieve.internal;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Keeps a side sheet settling frame by frame until it reaches targetState.
 */
public final class SettleRunnable {
    public final Object behavior;
    public boolean posted;
    public int targetState;
    private final TaskRunnable3 step = new TaskRunnable3(21, this);

    public SettleRunnable(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /** Posts the next settling step on the sheet view, once. */
    public void settle(int state) {
        targetState = state;
        View view = ((SideSheetBehavior) behavior).viewRef == null ? null : ((SideSheetBehavior) behavior).viewRef.get();
        if (view != null && !posted) {
            view.postOnAnimation(step);
            posted = true;
        }
    }
}
