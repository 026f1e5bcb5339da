package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.view.View;

import java.util.function.IntConsumer;

/**
 * A row of an options sheet: dismisses the sheet and passes the row's index on.
 */
public final class DialogItemListener implements View.OnClickListener {
    public final Dialog dialog;
    public final IntConsumer onSelect;
    public final int index;

    public DialogItemListener(Dialog dialog, IntConsumer onSelect, int index) {
        this.dialog = dialog;
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (onSelect != null) {
            onSelect.accept(index);
        }
    }
}
