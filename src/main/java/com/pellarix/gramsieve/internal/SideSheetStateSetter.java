/*
 * A view predicate that moves a SideSheetBehavior to a fixed target state whenever matches runs,
 * and always reports true. Targets 1 and 2 are refused with an IllegalArgumentException naming
 * DRAGGING or SETTLING. When the sheet view is still reachable, the change goes through a
 * StateRunnable. That runnable is posted if a layout is pending and run at once otherwise. With no
 * view, the behavior's internal setter is called directly.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetStateSetter implements ViewPredicate {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior sideSheetBehavior, int i) {
        this.behavior = sideSheetBehavior;
        this.state = i;
    }

    @Override // com.pellarix.gramsieve.internal.ViewPredicate
    public final boolean matches(View view) {
        String str;
        int i = this.state;
        // The target comes from the constructor, not from the view passed in.
        if (i != 1 && i != 2) {
            SideSheetBehavior sideSheetBehavior = this.behavior;
            Reference reference = sideSheetBehavior.viewRef;
            // A null reference or a cleared one falls through to setStateInternal.
            if (reference != null && reference.get() != null) {
                View view2 = (View) sideSheetBehavior.viewRef.get();
                StateRunnable stateRunnable = new StateRunnable(i, 3, sideSheetBehavior);
                ViewParent parent = view2.getParent();
                // Defer until the pending layout pass has run.
                if (parent != null && parent.isLayoutRequested() && view2.isAttachedToWindow()) {
                    // A detached view, or one whose parent has no pending layout, runs the state
                    // change at once instead.
                    view2.post(stateRunnable);
                } else {
                    stateRunnable.run();
                }
                return true;
            }
            sideSheetBehavior.setStateInternal(i);
            return true;
        }
        if (i != 1) {
            str = "SETTLING";
        } else {
            str = "DRAGGING";
        }
        // The message is built from the STATE_ prefix, the state name and a fixed suffix.
        throw new IllegalArgumentException(DataBase.buildWithStrings(new StringBuilder("STATE_"), str, " should not be set externally."));
    }
}
