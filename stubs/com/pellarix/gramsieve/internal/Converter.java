// Stand-in: the to-vector half of Compose's UnspecifiedSafeOffsetVectorConverter (magnifier animation).
package com.pellarix.gramsieve.internal;

/**
 * Offset (LongValue2) to its animation vector; an unspecified offset (both NaN) maps to
 * LayoutDefaults2.UNSPECIFIED_SIZE.
 */
public final class Converter implements UnaryFunction {
    public static final Converter INSTANCE = new Converter();

    private Converter() {
    }

    @Override
    public Object invoke(Object argument) {
        long packed = ((LongValue2) argument).value;
        float x = Converters.high(packed);
        float y = Converters.low(packed);
        if (Float.isNaN(x) && Float.isNaN(y)) {
            return LayoutDefaults2.UNSPECIFIED_SIZE;
        }
        return new SharedScope(x, y);
    }
}
