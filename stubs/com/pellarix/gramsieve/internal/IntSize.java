// Stand-in: Compose's IntSize, a size in whole pixels.
package com.pellarix.gramsieve.internal;

/**
 * A width and height in whole pixels.
 */
public final class IntSize {
    public final int width;
    public final int height;

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntSize && ((IntSize) other).width == width && ((IntSize) other).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + " x " + height;
    }
}
