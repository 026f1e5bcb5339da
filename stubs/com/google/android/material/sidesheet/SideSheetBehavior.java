// Stand-in: Material's side sheet behaviour, reduced to its state, drag helper and sheet view.
package com.google.android.material.sidesheet;

import android.view.View;

import com.pellarix.gramsieve.internal.DragHelper;

import java.lang.ref.WeakReference;

/**
 * The state of a side sheet (2 is settling), its drag helper and a weak reference to the sheet
 * view.
 */
public class SideSheetBehavior {
    public int state = 5;
    public DragHelper viewDragHelper;
    public WeakReference<View> viewRef;

    /** Sets the sheet state and shows or hides the view (5 is hidden). */
    public void setStateInternal(int newState) {
        state = newState;
        View view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            view.setVisibility(newState == 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
