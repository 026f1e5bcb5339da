// Stand-in: Compose's SpanStyle.merge with the other style's fields spelled out.
package com.pellarix.gramsieve.internal;

/**
 * Merges override fields onto a base span style: each given (non-null, specified) field wins.
 */
public final class SpanStyles {
    private SpanStyles() {
    }

    public static TextSpanStyle merge(TextSpanStyle base, long color, Object brush, float alpha, long fontSize,
            Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, String fontFeatureSettings,
            long letterSpacing, Object baselineShift, Object geometricTransform, Object localeList, long background,
            Object decoration, Object shadow, Object platformStyle) {
        TextSpanStyle merged = new TextSpanStyle();
        // Unlike Compose, which builds the new foreground from the brush and alpha alone when a
        // brush is given, this stub keeps the given colour, brush and alpha side by side, with
        // alpha taken as passed.
        merged.foreground = brush != null || color != 16L
                ? new ForegroundStyle() {
                    @Override
                    public long color() {
                        return color;
                    }

                    @Override
                    public Object brush() {
                        return brush;
                    }

                    @Override
                    public float alpha() {
                        return alpha;
                    }
                }
                : base.foreground;
        merged.fontSize = TextUnits.type(fontSize) != 0 ? fontSize : base.fontSize;
        merged.fontWeight = fontWeight != null ? fontWeight : base.fontWeight;
        merged.fontStyle = fontStyle != null ? fontStyle : base.fontStyle;
        merged.fontSynthesis = fontSynthesis != null ? fontSynthesis : base.fontSynthesis;
        merged.fontFamily = fontFamily != null ? fontFamily : base.fontFamily;
        merged.fontFeatureSettings = fontFeatureSettings != null ? fontFeatureSettings : base.fontFeatureSettings;
        merged.letterSpacing = TextUnits.type(letterSpacing) != 0 ? letterSpacing : base.letterSpacing;
        merged.baselineShift = baselineShift != null ? baselineShift : base.baselineShift;
        merged.geometricTransform = geometricTransform != null ? geometricTransform : base.geometricTransform;
        merged.localeList = localeList != null ? localeList : base.localeList;
        merged.background = background != 16L ? background : base.background;
        merged.decoration = decoration != null ? decoration : base.decoration;
        merged.shadow = shadow != null ? shadow : base.shadow;
        merged.platformStyle = platformStyle != null ? platformStyle : base.platformStyle;
        return merged;
    }
}
