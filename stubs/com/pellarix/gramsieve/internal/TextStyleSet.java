// Stand-in: Material's Typography as the app builds it: its fourteen text styles.
package com.pellarix.gramsieve.internal;

/**
 * The app's text styles, named by size and weight (see TextStyles).
 */
public final class TextStyleSet {
    public final TextStyle size17Medium;
    public final TextStyle size17Spaced;
    public final TextStyle size16;
    public final TextStyle size14;
    public final TextStyle size17;
    public final TextStyle size13;
    public final TextStyle size11;
    public final TextStyle size17Bold;
    public final TextStyle size16Medium;
    public final TextStyle size14Medium;
    public final TextStyle size32;
    public final TextStyle size24;
    public final TextStyle size20;
    public final TextStyle size18;

    public TextStyleSet(TextStyle size17Medium, TextStyle size17Spaced, TextStyle size16, TextStyle size14,
            TextStyle size17, TextStyle size13, TextStyle size11, TextStyle size17Bold, TextStyle size16Medium,
            TextStyle size14Medium, TextStyle size32, TextStyle size24, TextStyle size20, TextStyle size18) {
        this.size17Medium = size17Medium;
        this.size17Spaced = size17Spaced;
        this.size16 = size16;
        this.size14 = size14;
        this.size17 = size17;
        this.size13 = size13;
        this.size11 = size11;
        this.size17Bold = size17Bold;
        this.size16Medium = size16Medium;
        this.size14Medium = size14Medium;
        this.size32 = size32;
        this.size24 = size24;
        this.size20 = size20;
        this.size18 = size18;
    }
}
