// Stand-in: RecyclerView.LayoutManager, laying out a list's children inside its host view.
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewGroup;

/**
 * The host view's size, padding and measure modes, and moving all of its children along one axis.
 */
public class ListLayoutManager {
    public ViewGroup host;

    public ListLayoutManager(ViewGroup host) {
        this.host = host;
    }

    public int getWidth() {
        return host.getWidth();
    }

    public int getHeight() {
        return host.getHeight();
    }

    public int getPaddingLeft() {
        return host.getPaddingLeft();
    }

    public int getPaddingTop() {
        return host.getPaddingTop();
    }

    public int getPaddingRight() {
        return host.getPaddingRight();
    }

    public int getPaddingBottom() {
        return host.getPaddingBottom();
    }

    /** The measure mode along the width; the host has been laid out, so its size is exact. */
    public int getWidthMode() {
        return View.MeasureSpec.EXACTLY;
    }

    public int getHeightMode() {
        return View.MeasureSpec.EXACTLY;
    }

    public void offsetChildrenHorizontal(int dx) {
        for (int i = 0; i < host.getChildCount(); i++) {
            host.getChildAt(i).offsetLeftAndRight(dx);
        }
    }

    public void offsetChildrenVertical(int dy) {
        for (int i = 0; i < host.getChildCount(); i++) {
            host.getChildAt(i).offsetTopAndBottom(dy);
        }
    }
}
