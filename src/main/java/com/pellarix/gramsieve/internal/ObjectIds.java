package com.pellarix.gramsieve.internal;

import android.view.View;

/**
 * The input method side of a text view: the view, a lazy InputMethodManager and the keyboard
 * controller.
 */
public final class ObjectIds {
    public final View view;
    public final Object inputMethodManager;
    public final Object controller;

    public ObjectIds(View view, LazyValue inputMethodManager, ControllerHolder controller) {
        this.view = view;
        this.inputMethodManager = inputMethodManager;
        this.controller = controller;
    }

    /** Index of value in the sorted array, or -(insertion point) - 1. */
    public static int binarySearch(long[] values, long value) {
        return java.util.Arrays.binarySearch(values, value);
    }

    /** The int kind field of a host object (read by reflection), 0 when absent. */
    public static int kindOf(Object item) {
        Object kind = ReflectUtil.readMember(item, com.pellarix.gramsieve.protection.NativeBridge.text(-7961444959971379230L, 2096772477252438036L));
        return kind instanceof Number ? ((Number) kind).intValue() : 0;
    }

    /**
     * A settings row with a switch: a full-width horizontal row holding the title and (when given)
     * the subtitle as TextViews, then a Switch. Clicking the row or the switch reports the new
     * state to onCheckedChange (title is the row's click label); both are disabled when enabled is
     * false and defaults bit 10 is clear. The icon and colours are not drawn by this stand-in.
     */
    public static void switchRow(boolean checked, ConfigConsumer onCheckedChange, String title, Object titleColor,
            String subtitle, Object subtitleColor, Object icon, Object colors, Object modifier, Object padding,
            boolean enabled, UiComposer composer, int changed, int changed1, int defaults) {
        boolean active = (defaults & 1024) != 0 || enabled;
        ClassLoaderProbe.startLabelledRow(title, subtitle, active, () -> onCheckedChange.invoke(!checked), composer);
        ToggleSwitch.switchToggle(checked, onCheckedChange, null, null, active, composer, 0, 0);
        composer.endNode(true);
    }

    /** The settings app's screen (ContentHolder.content), composed in place. */
    public static void showLabel(Composer composer, int changed) {
        ContentHolder.content.invoke(composer, changed);
    }
}
