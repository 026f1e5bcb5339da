// Stand-in: Compose's computeSizeForDefaultText, the size of one line of text in a style.
package com.pellarix.gramsieve.internal;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Measures one line of sample text with the style's font size (scaled by the font scale and
 * density) and the resolver's typeface.
 */
public final class TextLayoutHelper {
    private TextLayoutHelper() {
    }

    /** The line's width in the high 32 bits and its height in the low 32 bits, in whole pixels. */
    public static long computeMinSize(TextRangeHolder style, ScrollContainer density, TextUnit fontFamilyResolver) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(style.fontSize * density.getFontScale() * density.getDensity());
        if (fontFamilyResolver != null) {
            paint.setTypeface(fontFamilyResolver.typeface);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) Math.ceil(Float.isNaN(style.lineHeight)
                ? metrics.descent - metrics.ascent
                : style.lineHeight * density.getFontScale() * density.getDensity());
        int width = (int) Math.ceil(paint.measureText("H"));
        return (long) width << 32 | height & 0xffffffffL;
    }
}
