// Stand-in: the from-vector half of Compose's UnspecifiedSafeOffsetVectorConverter (magnifier animation).
package com.pellarix.gramsieve.internal;

/**
 * An animation vector (SharedScope) back to its offset (LongValue2); NaN stays NaN, so the
 * unspecified vector gives the unspecified offset.
 */
public final class ThemeProvider implements UnaryFunction {
    public static final ThemeProvider INSTANCE = new ThemeProvider();

    private ThemeProvider() {
    }

    @Override
    public Object invoke(Object argument) {
        SharedScope vector = (SharedScope) argument;
        return new LongValue2(Converters.pack(vector.x, vector.y));
    }
}
