// Stand-in: RecyclerView's horizontal and vertical OrientationHelper in one class.
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewGroup;

/**
 * Measures a list's children and free space along one axis of its layout manager: orientation 0
 * is horizontal, 1 is vertical. Child sizes include their margins.
 */
public final class AxisOrientationHelper extends OrientationHelper {
    private final ListLayoutManager manager;
    private final boolean vertical;

    public AxisOrientationHelper(ListLayoutManager manager, int orientation) {
        super(manager);
        this.manager = manager;
        this.vertical = orientation == 1;
    }

    private static ViewGroup.MarginLayoutParams margins(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params
                : new ViewGroup.MarginLayoutParams(0, 0);
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        ViewGroup.MarginLayoutParams params = margins(view);
        return vertical ? view.getHeight() + params.topMargin + params.bottomMargin
                : view.getWidth() + params.leftMargin + params.rightMargin;
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        ViewGroup.MarginLayoutParams params = margins(view);
        return vertical ? view.getWidth() + params.leftMargin + params.rightMargin
                : view.getHeight() + params.topMargin + params.bottomMargin;
    }

    @Override
    public int getDecoratedStart(View view) {
        return vertical ? view.getTop() - margins(view).topMargin : view.getLeft() - margins(view).leftMargin;
    }

    @Override
    public int getDecoratedEnd(View view) {
        return vertical ? view.getBottom() + margins(view).bottomMargin : view.getRight() + margins(view).rightMargin;
    }

    @Override
    public int getStartAfterPadding() {
        return getStartPadding();
    }

    @Override
    public int getEndAfterPadding() {
        return (vertical ? manager.getHeight() : manager.getWidth()) - getEndPadding();
    }

    @Override
    public int getTotalSpace() {
        return getEndAfterPadding() - getStartAfterPadding();
    }

    @Override
    public int getStartPadding() {
        return vertical ? manager.getPaddingTop() : manager.getPaddingLeft();
    }

    @Override
    public int getEndPadding() {
        return vertical ? manager.getPaddingBottom() : manager.getPaddingRight();
    }

    @Override
    public int getTotalSpaceInOther() {
        return vertical ? manager.getWidth() - manager.getPaddingLeft() - manager.getPaddingRight()
                : manager.getHeight() - manager.getPaddingTop() - manager.getPaddingBottom();
    }

    @Override
    public int getModeInOther() {
        return vertical ? manager.getWidthMode() : manager.getHeightMode();
    }

    @Override
    public int getViewStart(View view) {
        return vertical ? view.getTop() : view.getLeft();
    }

    @Override
    public int getViewEnd(View view) {
        return vertical ? view.getBottom() : view.getRight();
    }

    @Override
    public void offsetChildren(int amount) {
        if (vertical) {
            manager.offsetChildrenVertical(amount);
        } else {
            manager.offsetChildrenHorizontal(amount);
        }
    }
}
