// Stand-in: androidx.core's WindowInsetsCompat, built on the platform's WindowInsets.
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.WindowInsets;

/**
 * The window insets a view receives, wrapping the platform's WindowInsets.
 */
public final class WindowInsetsCompat {
    public final WindowInsets windowInsets;

    private WindowInsetsCompat(WindowInsets windowInsets) {
        this.windowInsets = windowInsets;
    }

    /** Wraps the platform insets; the view, when given, is the one they were dispatched to. */
    public static WindowInsetsCompat toCompat(View view, WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public int getSystemWindowInsetTop() {
        return windowInsets.getSystemWindowInsetTop();
    }
}
