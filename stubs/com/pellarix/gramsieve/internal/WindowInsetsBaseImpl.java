// Stand-in: androidx.core's WindowInsetsCompat.Impl over a platform WindowInsets.
package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.WindowInsets;

/**
 * The per-API-level reader behind a WindowInsetsCompat: holds the platform insets and the root
 * view they were dispatched from. This base reads the legacy system-window insets.
 */
public class WindowInsetsBaseImpl {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;
    public View rootView;

    public WindowInsetsBaseImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    /** The legacy reading knows only the system window insets, whatever the type. */
    public InsetsValues getInsets(int typeMask) {
        return InsetsValues.fromPlatform(platformInsets.getSystemWindowInsets());
    }

    public InsetsValues getInsetsIgnoringVisibility(int type) {
        return getInsets(type);
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /** Without per-type visibility, a type counts as visible when it takes any space. */
    public boolean isVisible(int type) {
        InsetsValues values = getInsets(type);
        return !values.equals(InsetsValues.of(0, 0, 0, 0));
    }
}
