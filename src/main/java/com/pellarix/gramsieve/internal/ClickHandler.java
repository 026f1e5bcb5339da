package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

/**
 * Preview button of the alert settings dialog (kind 7): plays the alert mode now chosen, a short
 * vibration for SILENT (slot value 1) and the device's notification sound for the other mode.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int[] selectedMode;
    public final MenuItemInjector.BatchHandler resolver;
    public final Context context;
    public final int kind;

    public ClickHandler(int[] selectedMode, MenuItemInjector.BatchHandler resolver, Context context, int kind) {
        this.selectedMode = selectedMode;
        this.resolver = resolver;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (selectedMode[0] == 1) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(VibrationEffect.createOneShot(400L, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            return;
        }
        Ringtone sound = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (sound != null) {
            sound.play();
        }
    }
}
