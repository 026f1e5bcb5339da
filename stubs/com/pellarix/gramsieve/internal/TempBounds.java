// Stand-in: a reusable rectangle an orientation helper fills while measuring.
package com.pellarix.gramsieve.internal;

/**
 * Scratch bounds in whole pixels.
 */
public final class TempBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
