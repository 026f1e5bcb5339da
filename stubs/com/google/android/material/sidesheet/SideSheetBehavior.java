// Stand-in: Material's side sheet behaviour, reduced to its state, drag helper and sheet view.
package com.google.android.material.sidesheet;

import android.view.View;

import com.pellarix.gramsieve.internal.DragHelper;

import java.lang.ref.WeakReference;

/**
 * The state of a side sheet (h and state hold the same value; 2 is settling), its drag helper i
 * and a weak reference p to the sheet view.
 */
public class SideSheetBehavior {
    public int h = 5;
    public int state = 5;
    public DragHelper i;
    public WeakReference<View> p;

    /** Sets the sheet state and shows or hides the view (5 is hidden). */
    public void r(int newState) {
        h = newState;
        state = newState;
        View view = p == null ? null : p.get();
        if (view != null) {
            view.setVisibility(newState == 5 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
