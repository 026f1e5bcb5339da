// Stand-in: Material 3's Switch.
package com.pellarix.gramsieve.internal;

import android.widget.Switch;

/**
 * A switch: clicking it reports the opposite of checked to onCheckedChange while enabled.
 * defaults has a bit for each argument left at its default: bit 2 the modifier, bit 3 the thumb
 * content, bit 4 enabled (true). It is an Android Switch; a change by the user is reported.
 */
public final class ToggleSwitch {
    private ToggleSwitch() {
    }

    public static void switchToggle(boolean checked, ComposeFunction onCheckedChange, UiModifier modifier, Object thumbContent,
            boolean enabled, UiComposer composer, int changed, int defaults) {
        boolean active = (defaults & 16) != 0 || enabled;
        Switch toggle = composer.emitView(Switch.class, Switch::new);
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(checked);
        toggle.setEnabled(active);
        toggle.setOnCheckedChangeListener((view, isChecked) -> onCheckedChange.invoke(isChecked));
        NodeSetters.applyLayout(toggle, (defaults & 4) != 0 ? null : modifier);
    }
}
