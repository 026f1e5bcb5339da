package com.pellarix.gramsieve.internal;

import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;

public final class ValueSet {
    public final TreeSet sortedValues;
    public final int maxValue;
    public final long timestamp;
    public final int count;

    /**
     * Copies the set, so later edits to the caller's set have no effect. Elements must be
     * Integers, and an empty set makes Collections.max throw NoSuchElementException.
     */
    public ValueSet(TreeSet set, long timestamp, int count) {
        this.sortedValues = new TreeSet((Collection) set);
        this.maxValue = (Integer) Collections.max(set);
        this.timestamp = timestamp;
        this.count = count;
    }
}
