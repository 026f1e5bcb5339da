package com.pellarix.gramsieve.internal;

import java.util.AbstractMap;

/**
 * A map whose entries are LinkedNodes in a circular list from header, walked by
 * LinkedEntryIterator. modCount changes on each structural change so iterators can detect it.
 */
public abstract class LinkedNodeMap extends AbstractMap {
    public final LinkedNode header = new LinkedNode();
    public int modCount;

    /** Removes the node from the map; with unlink, also from the list of entries. */
    public abstract void removeNode(LinkedNode node, boolean unlink);
}
