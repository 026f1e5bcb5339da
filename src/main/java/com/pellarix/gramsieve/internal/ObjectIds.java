package com.pellarix.gramsieve.internal;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
        Element rowModifier = androidx.compose.foundation.a.c(androidx.compose.foundation.layout.c.a, active, title,
                () -> onCheckedChange.invoke(!checked), 0);
        LinearLayout row = composer.startViewNode(LinearLayout.class, LinearLayout::new);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        NodeSetters.applyModifier(row, SharedHelpers.materialize(composer, rowModifier));
        LinearLayout texts = composer.startViewNode(LinearLayout.class, LinearLayout::new);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        ContextUtil.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 1, true, Integer.MAX_VALUE, 1, null, null,
                composer, 0, 0, 0);
        if (subtitle != null) {
            ContextUtil.text(subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 1, true, Integer.MAX_VALUE, 1, null, null,
                    composer, 0, 0, 0);
        }
        composer.endNode(true);
        ToggleSwitch.switchToggle(checked, onCheckedChange, null, null, active, composer, 0, 0);
        composer.endNode(true);
    }

    /** The settings app's screen (ContentHolder.content), composed in place. */
    public static void showLabel(Composer composer, int changed) {
        ContentHolder.content.invoke(composer, changed);
    }
}
