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

    /** As a pointer event: the ids of the pointers (mouse, stylus hover) that issue enter and exit. */
    public final java.util.Set<Long> enterExitPointers = new java.util.HashSet<>();

    /** Whether the pointer issues enter and exit events. */
    public boolean hitTest(long pointerId) {
        return enterExitPointers.contains(pointerId);
    }
}
