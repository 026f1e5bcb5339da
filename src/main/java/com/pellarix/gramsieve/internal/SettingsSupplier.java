package com.pellarix.gramsieve.internal;

import android.widget.EditText;
import android.widget.Switch;

import java.util.function.Supplier;

/**
 * The alert rule as the settings dialog's widgets now show it: a copy of the loaded rule with the
 * switch, keywords, chosen mode (1 is SILENT) and the two number fields read back.
 */
public final class SettingsSupplier implements Supplier<ChannelAlerts.AlertRule> {
    public final ChannelAlerts.AlertRule rule;
    public final Switch enabledSwitch;
    public final EditText keywordInput;
    public final int[] selectedMode;
    public final EditText durationInput;
    public final EditText cooldownInput;

    public SettingsSupplier(ChannelAlerts.AlertRule rule, Switch enabledSwitch, EditText keywordInput, int[] selectedMode,
            EditText durationInput, EditText cooldownInput) {
        this.rule = rule;
        this.enabledSwitch = enabledSwitch;
        this.keywordInput = keywordInput;
        this.selectedMode = selectedMode;
        this.durationInput = durationInput;
        this.cooldownInput = cooldownInput;
    }

    @Override
    public ChannelAlerts.AlertRule get() {
        ChannelAlerts.AlertRule current = rule.copy();
        current.enabled = enabledSwitch.isChecked();
        current.keywords = String.valueOf(keywordInput.getText()).trim();
        current.mode = selectedMode[0] == 1 ? ChannelAlerts.RingerMode.SILENT : ChannelAlerts.RingerMode.SOUND;
        current.durationSeconds = readSeconds(durationInput, rule.durationSeconds);
        current.cooldownSeconds = readSeconds(cooldownInput, rule.cooldownSeconds);
        return current;
    }

    /** The field's whole number, not below 0; the fallback when it holds none. */
    private static int readSeconds(EditText field, int fallback) {
        try {
            return Math.max(0, Integer.parseInt(String.valueOf(field.getText()).trim()));
        } catch (NumberFormatException notANumber) {
            return fallback;
        }
    }
}
