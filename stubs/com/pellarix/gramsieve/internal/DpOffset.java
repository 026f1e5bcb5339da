// Stand-in: Compose's DpOffset held as one packed long (x dp bits high, y dp bits low).
package com.pellarix.gramsieve.internal;

/**
 * An offset in dp: the float bits of x in the high 32 bits, of y in the low 32 bits.
 */
public final class DpOffset {
    public final long packed;

    public DpOffset(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DpOffset && ((DpOffset) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
