// Stand-in: Compose's TextStyle through its defaults constructor (unset fields take their defaults).
package com.pellarix.gramsieve.internal;

/**
 * A text style: color (packed, 0 = unspecified), fontSize and lineHeight (packed text units, 0 =
 * unspecified), fontWeight (null = normal), letterSpacing (packed text unit) and textAlign (0 =
 * unspecified). mask has a bit set for each constructor argument left at its default (bit 1
 * fontSize, bit 17 lineHeight, ...); the defaults are the zero values stored for them.
 */
public final class TextStyle {
    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final long letterSpacing;
    public final int textAlign;
    public final long lineHeight;

    public TextStyle(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        this.color = (mask & 1) != 0 ? 0L : color;
        this.fontSize = (mask & 2) != 0 ? 0L : fontSize;
        this.fontWeight = (mask & 4) != 0 ? null : fontWeight;
        this.letterSpacing = (mask & 128) != 0 ? 0L : letterSpacing;
        this.textAlign = (mask & 32768) != 0 ? 0 : textAlign;
        this.lineHeight = (mask & 131072) != 0 ? 0L : lineHeight;
    }
}
