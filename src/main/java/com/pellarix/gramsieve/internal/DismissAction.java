package com.pellarix.gramsieve.internal;

import android.app.Dialog;

/**
 * Closes a dialog when run. Kind 1 is the picker's cancel button.
 */
public final class DismissAction implements Runnable {
    public final Dialog dialog;
    public final int kind;

    public DismissAction(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
