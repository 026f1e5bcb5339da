// Stand-in: Compose's VectorConverter of each animatable type (Int, IntSize, IntOffset, Float, Rect, Size, Offset, Dp, DpOffset).
package com.pellarix.gramsieve.internal;

/**
 * One converter per animated type. One-dimensional values go into a VectorN of size 1, pairs into
 * SharedScope (x, y) and rectangles into FloatVector4; whole-pixel types are rounded on the way back.
 */
public final class Converters {
    private Converters() {
    }

    static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    static long packInts(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }

    static float high(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    static float low(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    private static VectorN single(float value) {
        VectorN vector = new VectorN(1);
        vector.set(0, value);
        return vector;
    }

    public static final ConverterPair intConverter = new ConverterPair(
            value -> single(((Integer) value).floatValue()),
            vector -> (int) ((VectorN) vector).get(0));

    /** Width and height never go below 0. */
    public static final ConverterPair intSizeConverter = new ConverterPair(
            value -> new SharedScope((int) (((UnitOffset) value).packed >> 32), (int) ((UnitOffset) value).packed),
            vector -> new UnitOffset(packInts(Math.max(0, Math.round(((SharedScope) vector).x)),
                    Math.max(0, Math.round(((SharedScope) vector).y)))));

    public static final ConverterPair intOffsetConverter = new ConverterPair(
            value -> new SharedScope((int) (((LongOffset) value).packed >> 32), (int) ((LongOffset) value).packed),
            vector -> new LongOffset(packInts(Math.round(((SharedScope) vector).x), Math.round(((SharedScope) vector).y))));

    public static final ConverterPair floatConverter = new ConverterPair(
            value -> single((Float) value),
            vector -> ((VectorN) vector).get(0));

    public static final ConverterPair rectConverter = new ConverterPair(
            value -> {
                FloatRect rect = (FloatRect) value;
                return new FloatVector4(rect.left, rect.top, rect.right, rect.bottom);
            },
            vector -> {
                FloatVector4 v = (FloatVector4) vector;
                return new FloatRect(v.v1, v.v2, v.v3, v.v4);
            });

    public static final ConverterPair sizeConverter = new ConverterPair(
            value -> new SharedScope(high(((PackedPair) value).packed), low(((PackedPair) value).packed)),
            vector -> new PackedPair(pack(((SharedScope) vector).x, ((SharedScope) vector).y)));

    public static final ConverterPair offsetConverter = new ConverterPair(
            value -> new SharedScope(high(((LongValue2) value).value), low(((LongValue2) value).value)),
            vector -> new LongValue2(pack(((SharedScope) vector).x, ((SharedScope) vector).y)));

    public static final ConverterPair dpConverter = new ConverterPair(
            value -> single(((DpValue) value).value),
            vector -> new DpValue(((VectorN) vector).get(0)));

    public static final ConverterPair dpOffsetConverter = new ConverterPair(
            value -> new SharedScope(high(((DpOffset) value).packed), low(((DpOffset) value).packed)),
            vector -> new DpOffset(pack(((SharedScope) vector).x, ((SharedScope) vector).y)));
}
