package com.pellarix.gramsieve.internal;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * A deferred state hand-off: kind 2 reports a font retrieval failure with reason to a UiHelpers
 * callback, kind 3 moves a side sheet to the state.
 */
public final class StateRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public StateRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((UiHelpers) target).onFontRetrievalFailed(value);
        } else if (kind == 3) {
            ((SideSheetBehavior) target).setStateInternal(value);
        }
    }
}
