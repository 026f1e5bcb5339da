// Stand-in: Compose's Offset held as one packed long (two float bit patterns, x high, y low).
package com.pellarix.gramsieve.internal;

/**
 * A pair of floats (an offset or a fractional pivot) packed into one long: the first float's raw
 * bits in the high 32 bits, the second's in the low 32 bits.
 */
public final class OffsetHolder {
    /** The packed zero offset's low word, as the packing helpers read it. */
    public static final int DEFAULT = 0;

    public final long packed;

    public OffsetHolder(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OffsetHolder && ((OffsetHolder) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
