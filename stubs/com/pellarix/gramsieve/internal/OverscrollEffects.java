// Stand-in: Compose's rememberOverscrollEffect.
package com.pellarix.gramsieve.internal;

/**
 * Remembers one overscroll effect per call site.
 */
public final class OverscrollEffects {
    private OverscrollEffects() {
    }

    public static OverscrollHandler remember(UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SpacingDefaults.Default) {
            // This stub builds a bare handler without reading any composition local, unlike
            // Compose, which builds the effect from the overscroll configuration its composition
            // local provides.
            remembered = new OverscrollHandler();
            composer.updateRememberedValue(remembered);
        }
        return (OverscrollHandler) remembered;
    }
}
