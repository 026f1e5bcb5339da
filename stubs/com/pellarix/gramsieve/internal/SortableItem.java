// Stand-in: an item with an explicit position in its list.
package com.pellarix.gramsieve.internal;

/**
 * An item and its order; lower orders come first.
 */
public final class SortableItem {
    public final int order;
    public final Object item;

    public SortableItem(int order, Object item) {
        this.order = order;
        this.item = item;
    }
}
