package com.pellarix.gramsieve.internal;

import android.content.Context;

/**
 * The colours of a settings sheet (alert settings): the dialog theme's colours plus the tints
 * derived from them for input fields, borders and switch tracks.
 */
public final class DialogColors {
    public final boolean dark;
    public final int backgroundColor;
    public final int textColor;
    public final int secondaryTextColor;
    public final int accentColor;
    public final int dangerColor;
    public final int rippleColor;
    public final int borderColor;
    public final int fieldColor;
    public final int trackColor;

    public DialogColors(Context context, ClassLoader loader) {
        DialogTheme theme = new DialogTheme(context, loader);
        dark = theme.dark;
        backgroundColor = theme.backgroundColor;
        textColor = theme.titleColor;
        secondaryTextColor = theme.messageColor;
        accentColor = theme.accentColor;
        dangerColor = theme.warningColor;
        rippleColor = theme.rippleColor;
        borderColor = theme.dividerColor;
        fieldColor = UiHelpers.blendColors(dark ? 0.08F : 0.04F, theme.backgroundColor, theme.titleColor);
        trackColor = theme.messageColor;
    }
}
