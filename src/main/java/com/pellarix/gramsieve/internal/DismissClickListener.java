/*
 * Click listener that dismisses the Dialog held by a ValueHolder; the value is read at click time,
 * so it must be a Dialog by then.
 */
package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;

    public final ValueHolder owner;

    public DismissClickListener(final ValueHolder holder, final int i) {
        this.action = i;
        this.owner = holder;
    }

    @Override
    public final void onClick(final View view) {
        // Action 0 and every other value do the same thing.
        switch (this.action) {
            case 0:
                ((Dialog) this.owner.getValue()).dismiss();
                return;
            default:
                ((Dialog) this.owner.getValue()).dismiss();
                return;
        }
    }
}
