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
}
