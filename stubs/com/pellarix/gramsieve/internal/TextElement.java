// Stand-in: Compose's TextStringSimpleElement, the modifier that makes a layout node show text.
package com.pellarix.gramsieve.internal;

import java.util.Objects;

/**
 * The text of a Text node and how it is drawn: colour (16 = unspecified), font size, letter
 * spacing and line height as packed text units (0 = unspecified), weight, family, alignment,
 * overflow (1 clip, 2 ellipsis), wrapping, line limits and the base style.
 */
public final class TextElement implements Element {
    public final String text;
    public final long color;
    public final long fontSize;
    public final FontWeights fontWeight;
    public final Object fontFamily;
    public final long letterSpacing;
    public final TextAlignment textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Object style;

    public TextElement(String text, long color, long fontSize, FontWeights fontWeight, Object fontFamily, long letterSpacing,
            TextAlignment textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style) {
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextElement)) {
            return false;
        }
        TextElement o = (TextElement) other;
        return text.equals(o.text) && color == o.color && fontSize == o.fontSize && fontWeight == o.fontWeight
                && Objects.equals(fontFamily, o.fontFamily) && letterSpacing == o.letterSpacing
                && (textAlign == null ? o.textAlign == null : o.textAlign != null && textAlign.value == o.textAlign.value)
                && lineHeight == o.lineHeight && overflow == o.overflow && softWrap == o.softWrap
                && maxLines == o.maxLines && minLines == o.minLines && Objects.equals(style, o.style);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, color, fontSize, maxLines, overflow);
    }
}
