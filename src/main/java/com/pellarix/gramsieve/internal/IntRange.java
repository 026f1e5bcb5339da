package com.pellarix.gramsieve.internal;

public final class IntRange extends IntProgressionBase {

    /**
     * A first of 1 above a last of 0 makes this range empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Every empty range equals every other empty range, whatever its bounds. This matches
            // hashCode returning -1 for all of them.
            if (!this.isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange other = (IntRange) obj;
                // Step is not compared, so ranges with the same bounds are equal.
                if (this.first != other.first || last != other.last) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            return -1;
        } else {
            // For 2..5 this gives 2*31+5 = 67.
            return first * 31 + last;
        }
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
