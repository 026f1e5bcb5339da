package com.pellarix.gramsieve.internal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Styles the dialog window once shown: transparent window background and dimmed backdrop. Kind 2
 * (options sheet) spans the width at the bottom; the other kinds are centred cards at most
 * 560 dp wide with 16 dp side margins.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final Context context;
    public final Object theme;
    public final int kind;

    public DialogShowListener(Dialog dialog, Context context, Object theme, int kind) {
        this.dialog = dialog;
        this.context = context;
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface d) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.45F);
        if (kind == 2) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int width = Math.min(screenWidth - UiHelpers.dpToPx(context, 32.0F), UiHelpers.dpToPx(context, 560.0F));
        window.setGravity(Gravity.CENTER);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
