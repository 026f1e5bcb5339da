// Stand-in: Material 3's Switch.
package com.pellarix.gramsieve.internal;

/**
 * A switch: clicking it reports the opposite of checked to onCheckedChange while enabled.
 * defaults has a bit for each argument left at its default: bit 2 the modifier, bit 3 the thumb
 * content, bit 4 enabled (true). The track and thumb are not drawn by this stand-in.
 */
public final class ToggleSwitch {
    private ToggleSwitch() {
    }

    public static void switchToggle(boolean checked, ComposeFunction onCheckedChange, UiModifier modifier, Object thumbContent,
            boolean enabled, UiComposer composer, int changed, int defaults) {
        boolean active = (defaults & 16) != 0 || enabled;
        Element base = (defaults & 4) != 0 || modifier == null ? NoopModifier.INSTANCE : (Element) modifier;
        Element toggle = androidx.compose.foundation.a.c(base, active, null, () -> onCheckedChange.invoke(!checked), 0);
        Arrangements.container(toggle, ContextKeys.CENTER, (scope, c, flags) -> Unit.INSTANCE, composer, 0);
    }
}
