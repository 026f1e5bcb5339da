package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * Receives a view's window insets and returns the insets it leaves for others.
 */
public interface TextBoundaryIterator {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
