/*
 * Static wrappers that forward to View.dispatchApplyWindowInsets and View.getStateDescription; the
 * latter exists only from API level 30, so callers must check the version first.
 */
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewCompatHelper {
    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }
}
