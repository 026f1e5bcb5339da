// Stand-in: Material's LocalTypography.
package com.pellarix.gramsieve.internal;

/**
 * The typography local; by default a 20 sp title and a 14 sp body.
 */
public final class TypographyLocals {
    public static final LocalKey LOCAL = new LocalKey(new TypographySet(sized(20.0F), sized(14.0F)));

    private TypographyLocals() {
    }

    private static StyledText sized(float sp) {
        TextSpanStyle style = new TextSpanStyle();
        style.fontSize = 4294967296L | (Float.floatToRawIntBits(sp) & 0xFFFFFFFFL);
        return new StyledText(style);
    }
}
