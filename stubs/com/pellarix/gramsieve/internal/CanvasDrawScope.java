// Stand-in: Compose's CanvasDrawScope, the draw scope backed by a DrawTarget.
package com.pellarix.gramsieve.internal;

/**
 * Draws with drawSettings through drawContext; its size and center (x and y float bits packed
 * high and low) are those of the context.
 */
public final class CanvasDrawScope {
    public final DrawSettings drawSettings = new DrawSettings();
    public final DrawTarget drawContext = new DrawTarget(this);

    public long getSize() {
        return drawContext.getSize();
    }

    public long getCenter() {
        long size = getSize();
        float x = Float.intBitsToFloat((int) (size >> 32)) / 2.0f;
        float y = Float.intBitsToFloat((int) size) / 2.0f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
