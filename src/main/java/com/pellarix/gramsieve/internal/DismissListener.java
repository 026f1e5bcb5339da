package com.pellarix.gramsieve.internal;

import android.content.DialogInterface;

/**
 * Dialog dismiss listener; kind 0 refreshes the filter panel so it shows the saved rules.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 0) {
            ((FilterPanel2) target).refresh();
        }
    }
}
