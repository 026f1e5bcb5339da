package com.pellarix.gramsieve.internal;

/**
 * A fixed-capacity counter table, one int slot per index.
 */
public final class Logger3 {
    public final int[] counts;

    public Logger3(int capacity) {
        this.counts = new int[capacity];
    }

    /**
     * The window insets holder of the view the composition is attached to (Compose's
     * WindowInsetsHolder.current); one holder is kept per view.
     */
    public static InsetsHolder current(UiComposer composer) {
        android.view.View view = (android.view.View) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.LocalView);
        synchronized (InsetsHost.instances) {
            InsetsHolder holder = (InsetsHolder) InsetsHost.instances.get(view);
            if (holder == null) {
                holder = new InsetsHolder(view);
                InsetsHost.instances.put(view, holder);
            }
            return holder;
        }
    }
}
