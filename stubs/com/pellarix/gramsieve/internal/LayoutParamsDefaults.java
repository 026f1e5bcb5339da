// Stand-in: androidx.activity.compose's default layout params for an activity's content view.
package com.pellarix.gramsieve.internal;

import android.view.ViewGroup;

/**
 * The layout params an activity's compose view is added with: wrap-content on both axes, inside
 * the window's content frame.
 */
public final class LayoutParamsDefaults {
    public static final ViewGroup.LayoutParams contentLayoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private LayoutParamsDefaults() {
    }
}
