package com.pellarix.gramsieve.internal;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a view with the size it was expected to have.
 */
public final class ViewRef {
    public final WeakReference<View> viewRef;
    public final int expectedWidth;
    public final int expectedHeight;

    public ViewRef(View view, int expectedWidth, int expectedHeight) {
        this.viewRef = new WeakReference<>(view);
        this.expectedWidth = expectedWidth;
        this.expectedHeight = expectedHeight;
    }
}
