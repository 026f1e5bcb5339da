/*
 * Base hooks for a CoordinatorLayout child behaviour, where each method is a default that a
 * subclass can override. Every boolean query answers false, so by default nothing is intercepted,
 * consumed, dismissed or flung, and the void callbacks do nothing. The only default with an effect
 * is applyScrollDelta, which records the offered deltas as consumed. saveState returns the
 * framework's empty saved state, so restoreState has nothing to read.
 */
package com.pellarix.gramsieve.internal;

import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior
{
    public boolean interceptTouch(final CoordinatorLayout coordinatorLayout, final View view, final MotionEvent motionEvent) {
        return false;
    }
    
    public boolean acceptsNestedScroll(final CoordinatorLayout coordinatorLayout, final View view, final View view2) {
        return false;
    }
    
    public boolean layoutChild(final CoordinatorLayout coordinatorLayout, final View view, final int n) {
        return false;
    }
    
    public boolean consumeScroll(final CoordinatorLayout coordinatorLayout, final View view, final int n, final int n2, final int n3) {
        return false;
    }
    
    public boolean consumesTouch(final View view, final MotionEvent motionEvent) {
        return false;
    }
    
    public boolean isDismissable(final View view) {
        return false;
    }
    
    public boolean blocksInteraction(final View view) {
        return false;
    }
    
    public boolean canNestedFling(final View view, final int n, final int n2) {
        return false;
    }
    
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final View view, final View view2, final int n, final int n2, final int[] array, final int n3) {
    }
    
    public void applyScrollDelta(final CoordinatorLayout coordinatorLayout, final View view, final int n, final int n2, final int n3, final int[] array) {
        // Adds n2 to the first slot and n3 to the second slot of the consumed array, so all
        // offered scroll counts as used; with array {5, 0}, n2 3 and n3 -2 it becomes {8, -2}. The
        // array needs at least two elements.
        array[0] += n2;
        array[1] += n3;
    }
    
    public void onStopNested(final View view, final View view2, final int n) {
    }
    
    public Parcelable saveState(final View view) {
        // Returns the shared empty state rather than null.
        return View.BaseSavedState.EMPTY_STATE;
    }
    
    public void restoreState(final View view, final Parcelable parcelable) {
    }
    
    public void reset() {
    }
    
    public void onAttachedTo(final CoordinatorParams coordinatorParams) {
    }
    
    public void onDetached(final CoordinatorLayout coordinatorLayout, final View view) {
    }
    
    public void onViewRemoved(final View view) {
    }
}
