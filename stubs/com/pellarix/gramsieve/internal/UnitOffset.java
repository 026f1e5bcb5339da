// Stand-in: Compose's IntSize held as one packed long (width high, height low).
package com.pellarix.gramsieve.internal;

/**
 * A size packed into one long: width in the high 32 bits, height in the low 32 bits.
 */
public final class UnitOffset {
    public final long packed;

    public UnitOffset(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnitOffset && ((UnitOffset) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
