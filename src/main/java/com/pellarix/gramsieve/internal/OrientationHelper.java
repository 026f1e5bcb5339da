/*
 * Base for measuring and shifting children along one layout axis; each subclass answers the
 * abstract queries for its axis. createHelper builds the helper for orientation 0 or 1. The two
 * constructors serve different owners and start with different offsets and scratch bounds objects.
 */
package com.pellarix.gramsieve.internal;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper {
    public final Object tempRect;
    public final Object owner;
    public int layoutOffset;

    public OrientationHelper(LayoutOwner owner) {
        layoutOffset = 0;
        tempRect = new TempBounds();
        this.owner = owner;
    }

    public OrientationHelper(ListLayoutManager owner) {
        // Starts at Integer.MIN_VALUE here, against 0 for a LayoutOwner, and uses an
        // android.graphics.Rect as scratch bounds.
        layoutOffset = Integer.MIN_VALUE;
        tempRect = new Rect();
        this.owner = owner;
    }

    public static OrientationHelper createHelper(ListLayoutManager mLayoutHelper, int mOrientationHelper) {
        if (mOrientationHelper != 0) {
            if (mOrientationHelper == 1) {
                return new AxisOrientationHelper(mLayoutHelper, 1);
            }
            // Any orientation other than 0 or 1 goes to throwIllegalArgumentMessage; the null
            // return is reached only if that call returns normally.
            Errors.throwIllegalArgumentMessage("invalid orientation");
            return null;
        }
        return new AxisOrientationHelper(mLayoutHelper, 0);
    }

    public abstract int getDecoratedMeasurement(View view);
    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getStartPadding();

    public abstract int getEndPadding();

    public abstract int getTotalSpaceInOther();

    public abstract int getModeInOther();

    public abstract int getViewStart(View view);

    public abstract int getViewEnd(View view);

    public abstract void offsetChildren(int amount);
}
