/*
 * Immutable pair of a width and a height in pixels, with value equality.
 */
package com.pellarix.gramsieve.internal;

/**
 * A window's size in pixels.
 */
public final class WindowSize {
    public final int width;
    public final int height;

    public WindowSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowSize && ((WindowSize) other).width == width && ((WindowSize) other).height == height;
    }

    @Override
    public int hashCode() {
        // Combines both fields so that equal sizes hash alike. For example, 1080 by 1920 gives
        // 1080*31+1920 = 35400.
        return width * 31 + height;
    }
}
