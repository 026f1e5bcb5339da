/*
 * Builds the dialog palette once, at construction. Night mode from the context's configuration
 * picks the fallback colours, and each theme attribute is resolved against the context. Text and
 * accent colours then go through contrast checks against the resolved background. Ripple and
 * divider colours come from the already adjusted accent and message colours, so the background has
 * to be resolved first and the order of the fields matters.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The colours of the module's own dialogs, taken from the context's theme and kept readable
 * against the dialog background.
 */
public final class DialogTheme {
    public final boolean dark;
    public final int backgroundColor;
    public final int titleColor;
    public final int messageColor;
    public final int accentColor;
    public final int warningColor;
    public final int rippleColor;
    public final int dividerColor;

    public DialogTheme(Context context, ClassLoader loader) {
        // A null context counts as light mode.
        dark = context != null
                && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES;
        backgroundColor = UiHelpers.resolveThemeColor(context, android.R.attr.colorBackground,
                dark ? 0xFF1F2329 : 0xFFFFFFFF);
        titleColor = UiHelpers.ensureTextContrast(UiHelpers.resolveThemeColor(context,
                android.R.attr.textColorPrimary, dark ? 0xFFF5F5F5 : 0xFF212121), backgroundColor);
        messageColor = UiHelpers.ensureTextContrast(UiHelpers.resolveThemeColor(context,
                android.R.attr.textColorSecondary, dark ? 0xFFB0B4BA : 0xFF5F6368), backgroundColor);
        accentColor = UiHelpers.ensureUiContrast(UiHelpers.resolveThemeColor(context,
                android.R.attr.colorAccent, 0xFF2196F3), backgroundColor);
        // The warning red is not read from the theme; it is only adjusted for contrast against the
        // background.
        warningColor = UiHelpers.ensureUiContrast(0xFFE53935, backgroundColor);
        rippleColor = UiHelpers.withAlpha(accentColor, 0.16F);
        dividerColor = UiHelpers.withAlpha(messageColor, 0.2F);
    }
}
