package com.pellarix.gramsieve.internal;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The end-icon area of a text field: the end icon button and the long-click callback set on it.
 */
public final class IconLayoutHost {
    public final CheckableImageButton endIconView;
    public View.OnLongClickListener iconCallback;

    public IconLayoutHost(CheckableImageButton endIconView) {
        this.endIconView = endIconView;
    }

    /** Shows or hides the end icon. */
    public void setActive(boolean visible) {
        endIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
