package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * A holder bound to a view; kind tells which of the merged roles it plays (0: made from a view by
 * ViewHolderFactory).
 */
public final class TaskExecutor3 {
    public final View view;
    public final int kind;

    public TaskExecutor3(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
