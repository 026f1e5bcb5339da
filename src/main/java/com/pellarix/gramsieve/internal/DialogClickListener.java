package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler of a LogPipeline dialog's buttons: 0 is the close button, 1 the confirm button
 * until its caller sets its own handler. Both dismiss the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final LogPipeline dialog;
    public final int kind;

    public DialogClickListener(LogPipeline dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) dialog.primary).dismiss();
    }
}
