// Stand-in: Compose's TextRange, a selection packed into a long (start high, end low).
package com.pellarix.gramsieve.internal;

/**
 * Helpers for text ranges packed as start in the high 32 bits and end in the low 32 bits.
 */
public final class TextRange {
    /** The low word of the empty range at offset 0. */
    public static final int DEFAULT = 0;
    /** The empty range at offset 0. */
    public static final long EMPTY = 0L;

    private TextRange() {
    }

    /** The larger of the range's two ends (its end when the selection runs backwards). */
    public static int maxOf(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
