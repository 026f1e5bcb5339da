package com.pellarix.gramsieve.internal;

/**
 * The two halves of a catalog key; the text cache is keyed by it.
 */
public final class TextKey {
    public final long high;
    public final long low;

    public TextKey(long high, long low) {
        this.high = high;
        this.low = low;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextKey key && key.high == high && key.low == low;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(high) * 31 + Long.hashCode(low);
    }
}
