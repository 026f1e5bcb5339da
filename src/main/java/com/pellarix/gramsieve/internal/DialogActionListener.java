/*
 * A click listener that closes its dialog before running the held action; kind only chooses the
 * cast, so any kind other than 1 is run as a Runnable.
 */
package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog, then runs its action: kind 0 a Runnable, kind 1 a HeaderAction.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Object action;
    public final int kind;

    public DialogActionListener(Dialog dialog, Object action, int kind) {
        this.dialog = dialog;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the dialog closes even when the action is null or throws.
        dialog.dismiss();
        if (action == null) {
            return;
        }
        if (kind == 1) {
            ((HeaderAction) action).onAction();
        } else {
            ((Runnable) action).run();
        }
    }
}
