// Stand-in: Material 3's ButtonDefaults.buttonColors(), the filled button colours of the theme.
package com.pellarix.gramsieve.internal;

/**
 * The colours of a filled button, as (container, content, disabled container, disabled content):
 * the theme's primary with white on it; disabled, onSurface at 12% and 38%.
 */
public final class InsetsProvider {
    private InsetsProvider() {
    }

    public static LongQuad rememberInsets(UiComposer composer) {
        ColorScheme scheme = (ColorScheme) composer.consume(ThemeHolder.LOCAL_COLORS);
        long primary = scheme == null ? ColorValue.Black : ((ColorValue) scheme.primary.getValue()).value;
        long onSurface = scheme == null ? ColorValue.Black : ((ColorValue) scheme.onSurface.getValue()).value;
        return new LongQuad(primary, ColorValue.White, ColorValue.copy(0.12f, onSurface), ColorValue.copy(0.38f, onSurface));
    }
}
