/*
 * Maps start and end queries onto left and right or top and bottom, so one comparison works in
 * either direction.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewGroup;

/**
 * The edges of a host's padded area and of its children along one orientation (0 horizontal,
 * otherwise vertical).
 */
public final class BoundsCallback {
    public final ViewGroup host;
    public final int orientation;

    public BoundsCallback(ViewGroup host, int orientation) {
        this.host = host;
        this.orientation = orientation;
    }

    public int getParentStart() {
        return orientation == 0 ? host.getPaddingLeft() : host.getPaddingTop();
    }

    /**
     * The parent's edges are taken in its own coordinates, to match the child edges. For example,
     * width 100 with padding 8 on each side gives 8 to 92.
     */
    public int getParentEnd() {
        return orientation == 0 ? host.getWidth() - host.getPaddingRight() : host.getHeight() - host.getPaddingBottom();
    }

    public int getChildStart(View child) {
        return orientation == 0 ? child.getLeft() : child.getTop();
    }

    public int getChildEnd(View child) {
        return orientation == 0 ? child.getRight() : child.getBottom();
    }
}
