// Stand-in: an element paired with the key a sortedBy selector gave it.
package com.pellarix.gramsieve.internal;

/**
 * An item and the key it is sorted by (null sorts first).
 */
public final class SortItem {
    public final Object item;
    public final Comparable sortKey;

    public SortItem(Object item, Comparable sortKey) {
        this.item = item;
        this.sortKey = sortKey;
    }
}
