// Stand-in: the iterator of androidx.collection's ArraySet.
package com.pellarix.gramsieve.internal;

import java.util.Iterator;

/**
 * Walks a NodeSet's nodes in order.
 */
public final class NodeSetIterator implements Iterator<Object> {
    private final NodeSet set;
    private int index;

    public NodeSetIterator(NodeSet set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.nodes.size();
    }

    @Override
    public Object next() {
        return set.nodes.get(index++);
    }
}
