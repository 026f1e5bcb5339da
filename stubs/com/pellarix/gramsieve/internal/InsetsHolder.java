// Stand-in: Compose's WindowInsetsHolder, the window insets of one hosting view.
package com.pellarix.gramsieve.internal;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * The insets a composition can pad by: the display cutout, read from the view's window, and the
 * status bars, navigation bars and keyboard as insets selections on all four sides (sides 15).
 */
public final class InsetsHolder {
    /** The display cutout of the view's window. */
    public static final class Cutout {
        private final View view;

        Cutout(View view) {
            this.view = view;
        }

        /** The cutout's insets now, or none while the view is not attached to a window. */
        public Insets getInsets() {
            WindowInsets insets = view == null ? null : view.getRootWindowInsets();
            return insets == null ? Insets.NONE : insets.getInsets(WindowInsets.Type.displayCutout());
        }
    }

    private static final int ALL_SIDES = 15;

    public final Cutout cutout;
    public final InsetsSpec statusBars = new InsetsSpec(ALL_SIDES, WindowInsets.Type.statusBars());
    public final InsetsSpec navigationBars = new InsetsSpec(ALL_SIDES, WindowInsets.Type.navigationBars());
    public final InsetsSpec ime = new InsetsSpec(ALL_SIDES, WindowInsets.Type.ime());

    public InsetsHolder(View view) {
        this.cutout = new Cutout(view);
    }
}
