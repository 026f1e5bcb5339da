/*
 * Shared layout constants: an unspecified size with NaN in both dimensions, a converter pair, and
 * a spring spec built around a packed pair of 0.01 values.
 */
package com.pellarix.gramsieve.internal;

public abstract class LayoutDefaults2 {
    public static final SharedScope UNSPECIFIED_SIZE = new SharedScope(Float.NaN, Float.NaN);
    public static final ConverterPair DEFAULT_CONVERTER;
    public static final long EPSILON_PACKED;
    public static final SpringSpec DEFAULT_SPEC;

    static {
        Converter converter = Converter.INSTANCE;
        ThemeProvider themeProvider = ThemeProvider.INSTANCE;
        ConverterPair baseConverter = Converters.offsetConverter;
        DEFAULT_CONVERTER = new ConverterPair(converter, themeProvider);
        // Both halves hold the bits of 0.01f.
        EPSILON_PACKED = ((long) Float.floatToRawIntBits(0.01f) << 32) | (Float.floatToRawIntBits(0.01f) & 4294967295L);
        // The spring spec is given the packed 0.01 pair wrapped in a LongValue2.
        DEFAULT_SPEC = Composables.springSpec(0.0f, 0.0f, new LongValue2(EPSILON_PACKED), 3);
    }
}
