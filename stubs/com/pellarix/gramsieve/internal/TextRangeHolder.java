// Stand-in: Compose's TextStyle, the size and line height text is laid out with.
package com.pellarix.gramsieve.internal;

/**
 * A text style: font size and line height in sp (NaN line height means the font's own), and
 * the direction it was resolved for. Equal styles lay out text alike.
 */
public final class TextRangeHolder {
    public final float fontSize;
    public final float lineHeight;
    public final TextDirection direction;

    public TextRangeHolder(float fontSize, float lineHeight, TextDirection direction) {
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.direction = direction;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextRangeHolder)) {
            return false;
        }
        TextRangeHolder style = (TextRangeHolder) other;
        return Float.compare(fontSize, style.fontSize) == 0 && Float.compare(lineHeight, style.lineHeight) == 0
                && direction == style.direction;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(fontSize) * 31 + Float.hashCode(lineHeight)) * 31 + (direction != null ? direction.hashCode() : 0);
    }
}
