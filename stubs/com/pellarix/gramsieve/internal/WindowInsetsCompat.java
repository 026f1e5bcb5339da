// Stand-in: androidx.core's WindowInsetsCompat, built on the platform's WindowInsets.
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.WindowInsets;

/**
 * The window insets a view receives, read through a WindowInsetsImpl over the platform's
 * WindowInsets.
 */
public final class WindowInsetsCompat {
    public final WindowInsetsImpl insets;

    private WindowInsetsCompat(WindowInsets windowInsets) {
        this.insets = new WindowInsetsImpl(windowInsets);
    }

    /** Wraps the platform insets; the view, when given, is the one they were dispatched to. */
    public static WindowInsetsCompat toCompat(View view, WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public int getSystemWindowInsetTop() {
        return insets.insets.getSystemWindowInsetTop();
    }
}
