/*
 * Walks a LinkedNodeMap's node list from header.next until it comes back to header, and fails fast
 * when the map's modCount changes behind it. next() returns the node's value for kind 1 and the
 * node itself for any other kind. remove() deletes the last returned node through the map and
 * resyncs expectedModCount, so iteration can go on after its own removals; a second remove without
 * next() throws IllegalStateException.
 */
package com.pellarix.gramsieve.internal;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LinkedEntryIterator implements Iterator {
    public final int kind;
    public final LinkedNodeMap owner;
    public LinkedNode next;
    public LinkedNode lastReturned;

    public int expectedModCount;

    public LinkedEntryIterator(LinkedNodeMap owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        next = owner.header.next;
        lastReturned = null;
        expectedModCount = owner.modCount;
    }

    public final Object nextValue() {
        return nextNode();
    }

    /** 返回下一个节点本身，并记为最近返回的节点 */
    public final LinkedNode nextNode() {
        LinkedNode e = next;
        if (e == owner.header) throw new NoSuchElementException();

        // This check comes after the end test, so an exhausted iterator throws
        // NoSuchElementException even if the map has changed.
        if (owner.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        next = e.next;
        return lastReturned = e;
    }

    @Override public final boolean hasNext() {
        return next != owner.header;
    }

    @Override
    public Object next() {
        switch (kind) {
            case 1: return nextNode().value;
            default: return nextValue();
        }
    }

    @Override public final void remove() {
        LinkedNode e = lastReturned;
        if (e == null) throw new IllegalStateException();
        owner.removeNode(e, true);
        lastReturned = null;
        expectedModCount = owner.modCount;
    }
}
