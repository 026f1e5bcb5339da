// Stand-in: Compose's WindowInsetsHolder registry, one insets holder per hosting view.
package com.pellarix.gramsieve.internal;

import android.view.View;

import java.util.WeakHashMap;

/**
 * The window insets holders of the views that host composed content, dropped with their view.
 */
public final class InsetsHost {
    public static final WeakHashMap<View, Object> instances = new WeakHashMap<>();

    private InsetsHost() {
    }
}
