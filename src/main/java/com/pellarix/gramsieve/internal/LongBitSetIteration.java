package com.pellarix.gramsieve.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The members of a LongBitSet in ascending order: the overflow values below base, then the bits of
 * lowBits (base..base+63), then those of highBits (base+64..base+127).
 */
public final class LongBitSetIteration implements Iterator {
    public final LongBitSet set;
    /** Position over overflow, then 64 low bits, then 64 high bits. */
    private int position;
    private long next;
    private boolean ready;

    /** The second argument is the continuation slot of the sequence builder; none is needed here. */
    public LongBitSetIteration(LongBitSet set, Object continuation) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        if (ready) {
            return true;
        }
        long[] overflow = set.overflow;
        int overflowLength = overflow == null ? 0 : overflow.length;
        while (position < overflowLength + 128) {
            int at = position++;
            if (at < overflowLength) {
                next = overflow[at];
                ready = true;
                return true;
            }
            int bit = at - overflowLength;
            long word = bit < 64 ? set.lowBits : set.highBits;
            if ((word & (1L << (bit & 63))) != 0) {
                next = set.base + bit;
                ready = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return next;
    }
}
