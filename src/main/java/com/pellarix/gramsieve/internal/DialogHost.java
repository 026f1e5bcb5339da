package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.view.View;

/**
 * Owner of the dialogs built by UiHelpers: it binds their clicks and is told about each dialog.
 */
public interface DialogHost {
    void attachDialog(Dialog dialog);

    void bindClick(View view, View.OnClickListener listener);
}
