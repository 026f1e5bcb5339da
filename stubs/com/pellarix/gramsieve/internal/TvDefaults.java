// Stand-in: Compose's pivot BringIntoViewSpec, used on TV (leanback) devices.
package com.pellarix.gramsieve.internal;

/**
 * Scrolls a focused item to a fixed pivot of the viewport.
 */
public final class TvDefaults {
    public static final TvDefaults style = new TvDefaults();

    private TvDefaults() {
    }
}
