package com.pellarix.gramsieve.internal;

/**
 * Immutable triple of a key, its menu holder and a count.
 */
public final class Binding {
    public final android.widget.ListPopupWindow first;
    public final MenuHolder second;
    public final int count;

    public Binding(android.widget.ListPopupWindow first, MenuHolder second, int count) {
        this.first = first;
        this.second = second;
        this.count = count;
    }
}
