/*
 * Walks an ArrayMap by position from 0 up to end, which is read from map.size once at
 * construction. next, remove and the Map.Entry methods all work on the current index.
 */
package com.pellarix.gramsieve.internal;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Walks an ArrayMap by index: kind 0 yields its keys, kind 1 its values, and the entry walk
 * yields the iterator itself as the current entry, so setValue writes through to the map.
 */
public final class ArrayMapEntryIterator implements Iterator, Map.Entry {
    public final ArrayMap map;
    public final int kind;
    /**
     * Only remove lowers this, so the walk bound does not follow size changes made to the map by
     * other code.
     */
    public int end;
    public int index = -1;
    public boolean entryValid;

    public ArrayMapEntryIterator(ArrayMap map) {
        // Kind 2 is neither 0 nor 1, so next returns the iterator itself as the entry.
        this(map, 2);
    }

    public ArrayMapEntryIterator(ArrayMap map, int kind) {
        this.map = map;
        this.kind = kind;
        this.end = map.size;
    }

    @Override
    public boolean hasNext() {
        return index + 1 < end;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        index++;
        // Allows getKey, getValue, setValue and remove for this position until remove clears it,
        // so a second remove without next throws.
        entryValid = true;
        return kind == 0 ? map.keyAt(index) : kind == 1 ? map.valueAt(index) : this;
    }

    @Override
    public void remove() {
        if (!entryValid) {
            throw new IllegalStateException();
        }
        map.removeAt(index);
        // Stepping back keeps the next call of next on the same position. For example, with end 3
        // and index 1, remove leaves index 0 and end 2, and next reads index 1 again.
        index--;
        end--;
        entryValid = false;
    }

    @Override
    public Object getKey() {
        if (!entryValid) {
            throw new IllegalStateException();
        }
        return map.keyAt(index);
    }

    @Override
    public Object getValue() {
        if (!entryValid) {
            throw new IllegalStateException();
        }
        return map.valueAt(index);
    }

    @Override
    public Object setValue(Object value) {
        if (!entryValid) {
            throw new IllegalStateException();
        }
        return map.setValueAt(index, value);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        // equals, hashCode and toString read getKey and getValue, so they throw
        // IllegalStateException before the first next or after a remove.
        Map.Entry other = (Map.Entry) o;
        return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
