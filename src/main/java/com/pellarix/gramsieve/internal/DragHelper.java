package com.pellarix.gramsieve.internal;

import android.view.View;
import android.widget.OverScroller;

/**
 * Settles a dragged view to a target left edge with an OverScroller.
 */
public final class DragHelper {
    private final OverScroller scroller;
    private View captured;

    public DragHelper(View parent) {
        this.scroller = new OverScroller(parent.getContext());
    }

    /** Starts moving view from its left edge to finalLeft. */
    public void smoothSlideTo(View view, int finalLeft) {
        captured = view;
        scroller.startScroll(view.getLeft(), 0, finalLeft - view.getLeft(), 0);
    }

    /** Moves the view one step; false once it has arrived. */
    public boolean continueSettling() {
        if (captured == null) {
            return false;
        }
        boolean moving = scroller.computeScrollOffset();
        captured.offsetLeftAndRight(scroller.getCurrX() - captured.getLeft());
        if (!moving) {
            captured = null;
        }
        return moving;
    }
}
