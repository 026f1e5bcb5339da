// Stand-in: Compose's ColorSpace (androidx.compose.ui.graphics.colorspace.ColorSpace) and its Color packing.
package com.pellarix.gramsieve.internal;

/**
 * A colour space: its id (0 is sRGB), its packed colour model and name, the range of each
 * component and the conversions of its components to and from CIE XYZ.
 */
public abstract class ColorSpaceModel {
    public final int id;
    public final long model;
    public final String name;

    public ColorSpaceModel(int id, long model, String name) {
        this.id = id;
        this.model = model;
        this.name = name;
    }

    public abstract float maxValue(int component);

    public abstract float minValue(int component);

    /** X and Y of the colour, as float bits: X in the high 32 bits, Y in the low 32 bits. */
    public abstract long toXy(float v0, float v1, float v2);

    public abstract float toZ(float v0, float v1, float v2);

    /** The colour with XYZ x, y, z and alpha, converted into this space and packed as a Color. */
    public abstract long xyzaToColor(float x, float y, float z, float alpha, ColorSpaceModel colorSpace);

    /**
     * Compose's Color(v0, v1, v2, alpha, colorSpace) as a packed long: for sRGB, 8-bit ARGB in
     * the high 32 bits; otherwise three half floats, a 10-bit alpha and the 6-bit space id.
     */
    public static long color(float v0, float v1, float v2, float alpha, ColorSpaceModel colorSpace) {
        float a = Math.max(0.0f, Math.min(alpha, 1.0f));
        if (colorSpace.id == 0) {
            int argb = ((int) (a * 255.0f + 0.5f) << 24)
                    | ((int) (v0 * 255.0f + 0.5f) << 16)
                    | ((int) (v1 * 255.0f + 0.5f) << 8)
                    | (int) (v2 * 255.0f + 0.5f);
            return ((long) argb) << 32;
        }
        long r = android.util.Half.toHalf(v0) & 0xFFFFL;
        long g = android.util.Half.toHalf(v1) & 0xFFFFL;
        long b = android.util.Half.toHalf(v2) & 0xFFFFL;
        long alpha10 = (long) (a * 1023.0f + 0.5f) & 0x3FFL;
        return (r << 48) | (g << 32) | (b << 16) | (alpha10 << 6) | (colorSpace.id & 0x3FL);
    }
}
