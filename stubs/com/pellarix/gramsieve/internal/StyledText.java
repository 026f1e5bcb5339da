// Stand-in: Compose's TextStyle, reduced to its span style.
package com.pellarix.gramsieve.internal;

/**
 * A text style; style holds its character attributes.
 */
public final class StyledText {
    public final TextSpanStyle style;

    public StyledText(TextSpanStyle style) {
        this.style = style;
    }
}
