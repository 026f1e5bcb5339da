package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * Click listener that runs an action. Kind 1 runs it on every click.
 */
public final class RunnableListener implements View.OnClickListener {
    public final Runnable action;
    public final int kind;

    public RunnableListener(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        action.run();
    }
}
