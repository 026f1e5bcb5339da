// Stand-in: Compose's IntOffset held as one packed long (x high, y low).
package com.pellarix.gramsieve.internal;

/**
 * An offset in whole pixels packed into one long: x in the high 32 bits, y in the low 32 bits.
 */
public final class LongOffset {
    public final long packed;

    public LongOffset(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongOffset && ((LongOffset) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
