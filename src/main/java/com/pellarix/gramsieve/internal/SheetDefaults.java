package com.pellarix.gramsieve.internal;

/**
 * Default paddings of the bottom sheet, packed as in PackedPadding: 16 dp around the sheet, 24 dp
 * by 20 dp inside it.
 */
public final class SheetDefaults {
    public static final int MARKER = 0;
    public static final long outerPadding = pack(16.0F, 16.0F);
    public static final long innerPadding = pack(24.0F, 20.0F);

    private SheetDefaults() {
    }

    private static long pack(float horizontal, float vertical) {
        return ((long) Float.floatToRawIntBits(horizontal) << 32) | (Float.floatToRawIntBits(vertical) & 0xFFFFFFFFL);
    }
}
