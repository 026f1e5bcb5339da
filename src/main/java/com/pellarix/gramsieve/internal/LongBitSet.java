/*
 * Immutable set of long values. Two 64-bit words cover the 128-value window starting at base:
 * lowBits holds base..base+63 and highBits holds base+64..base+127. A sorted overflow array holds
 * members below the window. Every mutator returns either a new instance or this when nothing
 * changes, so instances can be shared. add slides the window forward for values past it and spills
 * the dropped bits into overflow. union and minus work on whole words when both sets share base
 * and the same overflow array; otherwise they replay single add or remove calls.
 */
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.Iterator;

public final class LongBitSet implements Iterable, TaggedMarker {
    /**
     * Shared empty instance. union and minus test for it by identity, so an empty set that is a
     * different instance takes the slow path.
     */
    public static final LongBitSet EMPTY = new LongBitSet(0, 0, 0, null);
    public final long highBits;
    public final long lowBits;
    /**
     * First value of the 128-value window. add never lowers it.
     */
    public final long base;
    /**
     * Members below base, in ascending order, or null when there are none. remove turns a
     * one-element array into null rather than into an empty array.
     */
    public final long[] overflow;

    public LongBitSet(long highBits, long lowBits, long base, long[] overflow) {
        this.highBits = highBits;
        this.lowBits = lowBits;
        this.base = base;
        this.overflow = overflow;
    }

    public final LongBitSet minus(LongBitSet other) {
        LongBitSet result = this;
        if (other == EMPTY) {
            return this;
        }
        if (this == EMPTY) {
            return EMPTY;
        }
        long otherBase = other.base;
        long otherStart = other.base;
        long[] otherOverflow = other.overflow;
        long otherLow = other.lowBits;
        long otherHigh = other.highBits;
        long thisBase = this.base;
        if (otherBase == thisBase && otherOverflow == this.overflow) {
            return new LongBitSet(this.highBits & (~otherHigh), this.lowBits & (~otherLow), thisBase, this.overflow);
        }
        // Slow path: each member of other is removed one at a time, first from overflow, then from
        // the low word, then from the high word. Each remove returns a fresh set, or the same set
        // when the value is absent.
        if (otherOverflow != null) {
            for (long value : otherOverflow) {
                result = result.remove(value);
            }
        }
        if (otherLow != 0) {
            for (int i = 0; i < 64; i++) {
                if ((otherLow & (1L << i)) != 0) {
                    // Bit i of the low word stands for otherStart + i, and bits of the high word
                    // add 64. For example, bit 3 of otherHigh with base 100 stands for 167.
                    result = result.remove(i + otherStart);
                }
            }
        }
        if (otherHigh != 0) {
            for (int i = 0; i < 64; i++) {
                if ((otherHigh & (1L << i)) != 0) {
                    result = result.remove(i + otherStart + 64);
                }
            }
        }
        return result;
    }

    /**
     * Locates value by its distance from base. Offsets 0..63 test lowBits, 64..127 test highBits,
     * and negative offsets search overflow. Values beyond the window are never stored, so they
     * return this.
     */
    public final LongBitSet remove(long value) {
        long offset = value - this.base;
        if (offset >= 0 && offset < 64) {
            long mask = 1L << ((int) offset);
            if ((this.lowBits & mask) != 0) {
                return new LongBitSet(this.highBits, this.lowBits & (mask ^ (-1)), this.base, this.overflow);
            }
        } else if (offset >= 64 && offset < 128) {
            long mask = 1L << (((int) offset) - 64);
            if ((this.highBits & mask) != 0) {
                return new LongBitSet(this.highBits & (mask ^ (-1)), this.lowBits, this.base, this.overflow);
            }
        } else if (offset < 0) {
            long[] values = this.overflow;
            if (values == null) {
                return this;
            }
            // Only a non-negative index counts as found, and the search relies on the ascending
            // order that add keeps.
            int index = ObjectIds.binarySearch(values, value);
            if (index >= 0) {
                int length = values.length - 1;
                // Removing the last overflow member leaves null, matching how sets without
                // overflow are stored. Otherwise the array is rebuilt without the slot at index.
                long[] copy = length == 0 ? null : new long[length];
                if (copy != null) {
                    if (index > 0) {
                        ArrayHelper.copyInto(values, copy, 0, 0, index);
                    }
                    if (index < length) {
                        // Shifts the tail after index down by one slot. For example, removing
                        // index 1 from [3, 7, 9] yields [3, 9].
                        ArrayHelper.copyInto(values, copy, index, index + 1, values.length);
                    }
                }
                return new LongBitSet(this.highBits, this.lowBits, this.base, copy);
            }
        }
        return this;
    }

    /**
     * Uses the same offset ranges as remove: a bit test inside the window, a binary search below
     * it, and false above it.
     */
    public final boolean contains(long value) {
        long offset = value - this.base;
        if (offset < 0 || offset >= 64) {
            if (offset < 64 || offset >= 128) {
                // Reaching this line means offset is below 0 or at least 128, so a positive offset
                // lies beyond the window.
                if (offset > 0) {
                    return false;
                }
                long[] values = this.overflow;
                return values != null && ObjectIds.binarySearch(values, value) >= 0;
            }
            if ((this.highBits & (1L << (((int) offset) - 64))) != 0) {
                return true;
            }
        } else if ((this.lowBits & (1L << ((int) offset))) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Combines both sets, returning the non-empty side unchanged when either side is EMPTY.
     */
    public final LongBitSet union(LongBitSet other) {
        LongBitSet result = this;
        if (other == EMPTY) {
            return this;
        }
        if (this == EMPTY) {
            return other;
        }
        long otherBase = other.base;
        long otherStart = other.base;
        long[] otherOverflow = other.overflow;
        long otherLow = other.lowBits;
        long otherHigh = other.highBits;
        long thisBase = this.base;
        long thisLow = this.lowBits;
        long thisHigh = this.highBits;
        // With equal base and the same overflow array instance, OR-ing the two words covers every
        // member.
        if (otherBase == thisBase && otherOverflow == this.overflow) {
            return new LongBitSet(this.highBits | otherHigh, this.lowBits | otherLow, thisBase, this.overflow);
        }
        long[] thisOverflow = this.overflow;
        if (thisOverflow != null) {
            // This set already has an overflow array: add the other set's members into it
            if (otherOverflow != null) {
                for (long value : otherOverflow) {
                    result = result.add(value);
                }
            }
            if (otherLow != 0) {
                for (int i = 0; i < 64; i++) {
                    if ((otherLow & (1L << i)) != 0) {
                        result = result.add(i + otherStart);
                    }
                }
            }
            if (otherHigh != 0) {
                for (int i = 0; i < 64; i++) {
                    if ((otherHigh & (1L << i)) != 0) {
                        result = result.add(i + otherStart + 64);
                    }
                }
            }
            return result;
        }
        // Otherwise add this set's members into the other set
        result = other;
        if (thisOverflow != null) {
            int length = thisOverflow.length;
            for (int i = 0; i < length; i++) {
                result = result.add(thisOverflow[i]);
            }
        }
        // Replays this set's low-word and high-word bits into other with add, which may slide
        // other's window forward.
        long start = this.base;
        if (thisLow != 0) {
            for (int i = 0; i < 64; i++) {
                if ((thisLow & (1L << i)) != 0) {
                    result = result.add(i + start);
                }
            }
        }
        if (thisHigh != 0) {
            for (int i = 0; i < 64; i++) {
                if ((thisHigh & (1L << i)) != 0) {
                    result = result.add(i + start + 64);
                }
            }
        }
        return result;
    }

    /**
     * Returns this when value is already a member and a new set otherwise. Values inside the
     * window set a bit, values below base go into overflow, and values at base+128 or more first
     * slide the window.
     */
    public final LongBitSet add(long value) {
        long high = this.highBits;
        long offset = value - this.base;
        long low = this.lowBits;
        long[] values = this.overflow;
        if (offset < 0 || offset >= 64) {
            if (offset >= 64 && offset < 128) {
                long mask = 1L << (((int) offset) - 64);
                return (high & mask) == 0 ? new LongBitSet(high | mask, low, this.base, values) : this;
            }
            if (offset >= 128) {
                if (contains(value)) {
                    return this;
                }
                // Move the window forward, spilling the bits that fall out of it into the overflow list
                long blocks = (value + 1) / 64;
                long blockSize = 64;
                long target = blocks * blockSize;
                // A product that overflows to a negative number is replaced by a fixed large base.
                if (target < 0) {
                    target = 9223372036854775680L;
                }
                IdArrayBuilder memoryCache = null;
                long newLow = low;
                long newHigh = high;
                long newBase = this.base;
                while (true) {
                    // Each pass spills the low word into the builder, moves the high word down and
                    // advances base by 64. The loop stops when base reaches target, or when no
                    // high bits remain, which leaves the window empty at the current base.
                    if (newBase >= target) {
                        target = newBase;
                        break;
                    }
                    if (newLow != 0) {
                        // The builder is created only when a nonzero low word must be spilled.
                        if (memoryCache == null) {
                            memoryCache = new IdArrayBuilder(values);
                        }
                        for (int i = 0; i < 64; i++) {
                            if ((newLow & (1L << i)) != 0) {
                                ((LongList) memoryCache.values).add(i + newBase);
                            }
                        }
                    }
                    if (newHigh == 0) {
                        newLow = 0;
                        break;
                    }
                    newBase += blockSize;
                    newLow = newHigh;
                    newHigh = 0;
                }
                long[] newOverflow = values;
                long[] collected = null;
                // The builder's list is copied into an array of exact size. If nothing was
                // collected, the old overflow array is kept.
                if (memoryCache != null) {
                    LongList list = (LongList) memoryCache.values;
                    int size = list.size;
                    if (size != 0) {
                        collected = new long[size];
                        long[] content = list.content;
                        for (int i = 0; i < size; i++) {
                            collected[i] = content[i];
                        }
                    }
                } else {
                    collected = null;
                }
                if (collected != null) {
                    newOverflow = collected;
                }
                // target lies within 64 below value+1, so the offset ends up between -1 and 63.
                // The recursive call sets a low bit, or stores value in overflow when value equals
                // target - 1.
                return new LongBitSet(newHigh, newLow, target, newOverflow).add(value);
            }
        } else {
            long mask = 1L << ((int) offset);
            if ((low & mask) == 0) {
                return new LongBitSet(high, mask | low, this.base, values);
            }
            return this;
        }
        // Below base: a null overflow becomes a one-element array.
        if (values == null) {
            return new LongBitSet(high, low, this.base, new long[]{value});
        }
        int index = ObjectIds.binarySearch(values, value);
        if (index < 0) {
            // A negative search result encodes the insertion point as -(index+1), so -3 means slot
            // 2. The tail then shifts right by one to keep ascending order.
            int insertAt = -(index + 1);
            int length = values.length;
            long[] expanded = new long[length + 1];
            ArrayHelper.copyInto(values, expanded, 0, 0, insertAt);
            ArrayHelper.copyInto(values, expanded, insertAt + 1, insertAt, length);
            expanded[insertAt] = value;
            return new LongBitSet(this.highBits, this.lowBits, this.base, expanded);
        }
        return this;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return ClassLoaderProbe.iteratorOf(new LongBitSetIteration(this, null));
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints the default object text followed by the members in iteration order,
        // comma-separated inside brackets. For example, members 3 and 70 give "... [3, 70]".
        StringBuilder sb = new StringBuilder("");
        sb.append(super.toString());
        sb.append(" [");
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(this));
        SequenceIterator sequenceIterator = (SequenceIterator) iterator();
        while (sequenceIterator.hasNext()) {
            arrayList.add(String.valueOf(((Number) sequenceIterator.next()).longValue()));
        }
        StringBuilder joined = new StringBuilder();
        joined.append((CharSequence) "");
        int count = 0;
        for (Object obj : arrayList) {
            int next = count + 1;
            if (count > 0) {
                joined.append((CharSequence) ", ");
            }
            if (obj == null || obj instanceof CharSequence) {
                joined.append((CharSequence) obj);
            } else if (obj instanceof Character) {
                joined.append(((Character) obj).charValue());
            } else {
                joined.append((CharSequence) String.valueOf(obj));
            }
            count = next;
        }
        joined.append((CharSequence) "");
        String string = joined.toString();
        sb.append(string);
        sb.append(']');
        return sb.toString();
    }
}
