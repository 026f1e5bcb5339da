/*
 * Opens each fetched font file read-only through the content resolver, builds a Font from it with
 * its weight and slant, and gathers the readable ones into one FontFamily whose builder is created
 * by the first good font. If no file yields a font the result is null; otherwise the family
 * becomes a custom-fallback Typeface whose style is set from the bold and italic bits of the
 * requested style.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Builds a Typeface from fetched font files.
 */
public final class TypefaceBuilder {
    private TypefaceBuilder() {
    }

    /** Null when no file can be read; style is a Typeface style constant. */
    public static Typeface createFromFonts(Context context, FontFetchResult[] fonts, int style) {
        FontFamily.Builder family = null;
        for (FontFetchResult result : fonts) {
            // The descriptor is closed by try-with-resources at the end of each pass; a null
            // descriptor means there is nothing to read, so the file is skipped.
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(result.path, "r")) {
                if (pfd == null) {
                    continue;
                }
                Font font = new Font.Builder(pfd).setWeight(result.weight)
                        .setSlant(result.italic ? 1 : 0).build();
                // FontFamily.Builder needs a font to start with, so the first readable one creates
                // it and later ones are added; addFont throws IllegalArgumentException for a font
                // whose weight and slant repeat an earlier one, and the catch below drops that
                // font.
                if (family == null) {
                    family = new FontFamily.Builder(font);
                } else {
                    family.addFont(font);
                }
            } catch (IOException | IllegalArgumentException e) {
                // An unreadable file is left out.
            }
        }
        if (family == null) {
            return null;
        }
        // For example, style BOLD|ITALIC gives bold weight and italic slant, while 0 gives normal
        // weight and upright slant.
        FontStyle fontStyle = new FontStyle(
                (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        return new Typeface.CustomFallbackBuilder(family.build()).setStyle(fontStyle).build();
    }
}
