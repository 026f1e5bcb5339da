// Stand-in: Compose's SpanStyle, the character-level style of a text run.
package com.pellarix.gramsieve.internal;

/**
 * A span style: paint, font and decoration attributes. Sizes are packed text units (0 =
 * unspecified), colours packed colours.
 */
public final class TextSpanStyle {
    public ForegroundStyle foreground;
    public long fontSize;
    public Object fontWeight;
    public Object fontStyle;
    public Object fontSynthesis;
    public Object fontFamily;
    public String fontFeatureSettings;
    public long letterSpacing;
    public Object baselineShift;
    public Object geometricTransform;
    public Object localeList;
    public long background;
    public Object decoration;
    public Object shadow;
    public Object platformStyle;
}
