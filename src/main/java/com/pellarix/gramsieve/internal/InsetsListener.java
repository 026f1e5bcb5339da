package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * Receives the window insets applied to a view and returns what is left for its children.
 */
public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
