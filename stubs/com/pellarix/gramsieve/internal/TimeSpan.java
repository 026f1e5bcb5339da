// Stand-in: Compose's Velocity (x and y packed as two floats, x in the high half).
package com.pellarix.gramsieve.internal;

/**
 * A velocity in pixels per second, packed as two floats; secs reads the vertical part.
 */
public final class TimeSpan {
    public final long packed;

    public TimeSpan(long packed) {
        this.packed = packed;
    }

    /** The vertical velocity of a packed velocity. */
    public static float secs(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
