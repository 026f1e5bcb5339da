package com.pellarix.gramsieve.internal;

import android.view.WindowInsets;

/**
 * Reads the platform window insets by type mask.
 */
public final class WindowInsetsImpl {
    public final WindowInsets insets;

    public WindowInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetsValues getInsets(int typeMask) {
        return InsetsValues.fromPlatform(insets.getInsets(typeMask));
    }

    public InsetsValues getSystemWindowInsets() {
        return InsetsValues.fromPlatform(insets.getSystemWindowInsets());
    }

    /** Whether the insets belong to a round screen. */
    public boolean isRound() {
        return insets.isRound();
    }
}
