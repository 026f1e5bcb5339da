package com.pellarix.gramsieve.internal;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted after focus moves to an editor: shows the soft keyboard for it.
 */
public final class ViewPoster implements Runnable {
    public final View view;
    public final int kind;

    public ViewPoster(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }
}
