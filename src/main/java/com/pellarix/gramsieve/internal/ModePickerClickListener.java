/*
 * Opens a single-choice dialog listing modeNames, with the current mode checked. Picking an entry
 * writes its index to selectedMode[0], shows its name in modeValue and closes the dialog. The
 * close button leaves everything as it was.
 */
package com.pellarix.gramsieve.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The alert mode row of the alert settings dialog: opens a single-choice list of the mode names;
 * a choice is written to the shared selectedMode slot and shown in the row.
 */
public final class ModePickerClickListener implements View.OnClickListener {
    public final Context context;
    public final DialogColors colors;
    public final String title;
    public final String[] modeNames;
    public final int[] selectedMode;
    public final TextView modeValue;
    public final String closeText;
    public final ClickBinder binder;

    public ModePickerClickListener(Context context, DialogColors colors, String title, String[] modeNames, int[] selectedMode,
            TextView modeValue, String closeText, ClickBinder binder) {
        this.context = context;
        this.colors = colors;
        this.title = title;
        this.modeNames = modeNames;
        // A one-element array, so the settings dialog that owns it sees the new choice.
        this.selectedMode = selectedMode;
        this.modeValue = modeValue;
        this.closeText = closeText;
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        // selectedMode[0] selects the checked row; for example, 2 checks the third name.
        AlertDialog picker = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(modeNames, selectedMode[0], (dialog, which) -> {
                    selectedMode[0] = which;
                    modeValue.setText(modeNames[which]);
                    dialog.dismiss();
                })
                .setNegativeButton(closeText, null)
                .create();
        // The dialog is handed to the binder before it is shown.
        binder.bindDialog(picker);
        picker.show();
        // getButton only returns the button once show has built the dialog, so the colour must be
        // set after show.
        picker.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colors.accentColor);
    }
}
