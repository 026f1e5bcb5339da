package com.pellarix.gramsieve.internal;

/**
 * A growable set of bits by child index, marking a list's hidden children; remove drops a bit and
 * moves the higher bits down one index, as removing the child moves the later children.
 */
public final class HiddenBucket {
    public long data;
    public HiddenBucket next;

    public boolean get(int index) {
        if (index >= 64) {
            return next != null && next.get(index - 64);
        }
        return (data & (1L << index)) != 0;
    }

    /** Clears the bit at index, shifting the bits above it down; returns whether it was set. */
    public boolean remove(int index) {
        if (index >= 64) {
            ensureNext();
            return next.remove(index - 64);
        }
        long mask = 1L << index;
        boolean wasSet = (data & mask) != 0;
        data &= ~mask;
        long below = mask - 1;
        data = (data & below) | Long.rotateRight(data & ~below, 1);
        if (next != null) {
            if (next.get(0)) {
                data |= 1L << 63;
            } else {
                data &= ~(1L << 63);
            }
            next.remove(0);
        }
        return wasSet;
    }

    private void ensureNext() {
        if (next == null) {
            next = new HiddenBucket();
        }
    }
}
