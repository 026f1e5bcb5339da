// Stand-in: RecyclerView.LayoutManager as the scroll-bar helpers see it: a child count and item positions.
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewGroup;

/**
 * A list's layout: how many children are attached, and the item position of an attached child
 * (its index among its parent's children).
 */
public abstract class LinearLayoutLike {
    public abstract int getChildCount();

    public static int getPosition(View child) {
        return child.getParent() instanceof ViewGroup ? ((ViewGroup) child.getParent()).indexOfChild(child) : -1;
    }
}
