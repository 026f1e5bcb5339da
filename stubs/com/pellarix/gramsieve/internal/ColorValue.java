// Stand-in: Compose's Color value class (sRGB only), packed as ARGB in the high 32 bits.
package com.pellarix.gramsieve.internal;

/**
 * A packed colour. value and packedValue hold the same long; colours in this stand-in are always
 * sRGB, so the low 32 bits (the colour space id) stay 0.
 */
public final class ColorValue {
    public static final long Black = 0xFF000000L << 32;
    public static final long White = 0xFFFFFFFFL << 32;

    public final long value;
    public final long packedValue;

    public ColorValue(long value) {
        this.value = value;
        this.packedValue = value;
    }

    private static int channel(long color, int shift) {
        return (int) ((color >>> (32 + shift)) & 0xff);
    }

    public static float alpha(long color) {
        return channel(color, 24) / 255.0F;
    }

    public static float red(long color) {
        return channel(color, 16) / 255.0F;
    }

    public static float green(long color) {
        return channel(color, 8) / 255.0F;
    }

    public static float blue(long color) {
        return channel(color, 0) / 255.0F;
    }

    /** The same colour with its alpha replaced. */
    public static long copy(float alpha, long color) {
        long a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return (color & 0x00FFFFFF00000000L) | (a << 56);
    }

    /** Every colour here is already sRGB, so conversion to another space keeps the channels. */
    public static long convert(long color, Object colorSpace) {
        return color;
    }
}
