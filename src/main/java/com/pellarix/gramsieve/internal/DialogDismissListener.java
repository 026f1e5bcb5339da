/*
 * Click listener that dismisses its dialog. The action value picks a switch case, but every case,
 * including values outside 0 to 5, makes the same single dismiss() call. The result is that any
 * click closes the dialog whatever action was passed.
 */
package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Kept for the switch in onClick, but no value of it changes what a click does.
     */
    public final int action;

    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }
            case 4: {
                dialog.dismiss();
                break;
            }
            case 5: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
