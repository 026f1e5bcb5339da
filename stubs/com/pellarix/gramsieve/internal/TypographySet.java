// Stand-in: Material's Typography, the text styles read by the sheets.
package com.pellarix.gramsieve.internal;

/**
 * The title and body text styles, each read through getValue as a StyledText.
 */
public final class TypographySet {
    public final ReadableState title;
    public final ReadableState body;

    public TypographySet(StyledText title, StyledText body) {
        this.title = () -> title;
        this.body = () -> body;
    }
}
