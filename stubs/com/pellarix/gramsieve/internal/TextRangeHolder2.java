// Stand-in: the text style, density and font resolver a text field lays its text out with.
package com.pellarix.gramsieve.internal;

/**
 * What a text field measures with: its style, the density and the font resolver.
 */
public final class TextRangeHolder2 {
    public final TextRangeHolder style;
    public final ScrollContainer density;
    public final TextUnit fontFamilyResolver;

    public TextRangeHolder2(TextRangeHolder style, ScrollContainer density, TextUnit fontFamilyResolver) {
        this.style = style;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }
}
