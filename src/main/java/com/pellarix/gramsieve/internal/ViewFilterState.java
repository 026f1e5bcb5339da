package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.ViewGroup;

import com.pellarix.gramsieve.core.FilterConfig;

/**
 * Tag kept on a filtered view: the values it had before the filter, the values the filter left
 * (set by store), and the message key, action and render id (the collapsed count) it was
 * filtered for.
 */
public final class ViewFilterState {
    public final int originalVisibility;
    public final float originalAlpha;
    public final int originalMinimumHeight;
    public final int originalHeight;
    public final int originalTopMargin;
    public final int originalBottomMargin;
    public final int originalLeftMargin;
    public final int originalRightMargin;
    public final boolean originalClickable;
    public final boolean originalLongClickable;
    public final boolean originalEnabled;
    public final String messageKey;
    public final FilterConfig.Action action;
    public final int renderId;
    /** The count drawn on a collapsed view; the same value as renderId. */
    public final int count;

    public int appliedVisibility;
    public float appliedAlpha;
    public int appliedMinimumHeight;
    /** Integer.MIN_VALUE while no height was applied (no layout params). */
    public int appliedHeight = Integer.MIN_VALUE;
    public boolean hasAppliedMargins;
    public int appliedTopMargin;
    public int appliedBottomMargin;
    public int appliedLeftMargin;
    public int appliedRightMargin;
    public boolean appliedClickable;
    public boolean appliedLongClickable;
    public boolean appliedEnabled;

    public ViewFilterState(int visibility, float alpha, int minimumHeight, int height, int topMargin,
            int bottomMargin, int leftMargin, int rightMargin, boolean clickable, boolean longClickable,
            boolean enabled, String messageKey, FilterConfig.Action action, int renderId) {
        this.originalVisibility = visibility;
        this.originalAlpha = alpha;
        this.originalMinimumHeight = minimumHeight;
        this.originalHeight = height;
        this.originalTopMargin = topMargin;
        this.originalBottomMargin = bottomMargin;
        this.originalLeftMargin = leftMargin;
        this.originalRightMargin = rightMargin;
        this.originalClickable = clickable;
        this.originalLongClickable = longClickable;
        this.originalEnabled = enabled;
        this.messageKey = messageKey;
        this.action = action;
        this.renderId = renderId;
        this.count = renderId;
        // Until store runs, the applied values are the original ones.
        this.appliedVisibility = visibility;
        this.appliedAlpha = alpha;
        this.appliedMinimumHeight = minimumHeight;
        this.appliedClickable = clickable;
        this.appliedLongClickable = longClickable;
        this.appliedEnabled = enabled;
    }

    /** Records the view's current (filtered) values as the applied ones. */
    public void store(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        appliedHeight = params == null ? Integer.MIN_VALUE : params.height;
        hasAppliedMargins = params instanceof ViewGroup.MarginLayoutParams;
        if (hasAppliedMargins) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            appliedTopMargin = margins.topMargin;
            appliedBottomMargin = margins.bottomMargin;
            appliedLeftMargin = margins.leftMargin;
            appliedRightMargin = margins.rightMargin;
        }
        appliedVisibility = view.getVisibility();
        appliedAlpha = view.getAlpha();
        appliedMinimumHeight = view.getMinimumHeight();
        appliedClickable = view.isClickable();
        appliedLongClickable = view.isLongClickable();
        appliedEnabled = view.isEnabled();
    }
}
