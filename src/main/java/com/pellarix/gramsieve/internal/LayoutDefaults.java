/*
 * Holds shared layout constants: a count, height and padding as plain numbers, two text sizes and
 * a letter spacing as long values packed by ClassLoaderProbe, and a default color and vertical
 * bias.
 */
package com.pellarix.gramsieve.internal;

public abstract class LayoutDefaults {

    public static final int DEFAULT_COUNT = 5;

    public static final float DEFAULT_HEIGHT = 12f;

    public static final float DEFAULT_PADDING = 8f;


    public static final long DEFAULT_TEXT_SIZE = ClassLoaderProbe.toUnit(14);

    public static final TextTrait DEFAULT_COLOR = TextTrait.DEFAULT;


    public static final long DEFAULT_LARGE_TEXT_SIZE = ClassLoaderProbe.toUnit(20);

    public static final long DEFAULT_LETTER_SPACING = ClassLoaderProbe.pack(0.1f, 4294967296L);

    public static final VerticalBias DEFAULT_SHAPE = ContextKeys.VERTICAL_BIAS;
}
