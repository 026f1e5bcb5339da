package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.Button;

/**
 * Backgrounds and button styling of the host panels' dialogs, built from plain Android drawables.
 */
public abstract class UiStyles {
    /** A filled rectangle with rounded corners and, if strokeWidth is positive, an outline. */
    public static Drawable roundedBackground(int color, float radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /** A borderless ripple in the color at a fifth of its alpha. */
    public static Drawable rippleBackground(Context context, int color) {
        int rippleColor = Color.argb(Color.alpha(color) / 5, Color.red(color), Color.green(color), Color.blue(color));
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(GradientDrawable.OVAL);
        mask.setColor(Color.WHITE);
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), null, mask);
    }

    /**
     * Filled: the accent fills the button and the text takes the surface color. Otherwise the
     * button is outlined in the accent on the surface, with accent text.
     */
    public static void styleButton(Context context, Button button, int accentColor, int surfaceColor, boolean filled) {
        float density = context.getResources().getDisplayMetrics().density;
        float radius = 12 * density;
        Drawable content = filled
                ? roundedBackground(accentColor, radius, 0, 0)
                : roundedBackground(surfaceColor, radius, Math.round(density), accentColor);
        int rippleColor = filled ? surfaceColor : accentColor;
        button.setBackground(new RippleDrawable(ColorStateList.valueOf(
                Color.argb(48, Color.red(rippleColor), Color.green(rippleColor), Color.blue(rippleColor))), content, null));
        button.setTextColor(filled ? surfaceColor : accentColor);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setAllCaps(false);
    }
}
