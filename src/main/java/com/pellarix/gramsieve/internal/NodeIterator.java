/*
 * Walks a chain of linked nodes from a starting node to an end node, stepping through prev links
 * when direction is 0 and through next links otherwise. It also keeps its cursor and end marker
 * valid when a node is removed during the walk. tail is the next node to return and head is the
 * last one; tail becomes null once the walk is done.
 */
package com.pellarix.gramsieve.internal;

import java.util.Iterator;

public final class NodeIterator extends LinkedNodeBase implements Iterator {
    public LinkedNode tail;
    public LinkedNode head;
    public final int direction;

    @Override
    public void onNodeRemoved(LinkedNode node) {
        // A walk reduced to a single node that is now removed has nothing left, so both ends are
        // cleared.
        if (this.head == node && node == this.tail) {
            this.tail = null;
            this.head = null;
        }
        if (this.head == node) {
            // The end marker steps against the iteration direction.
            LinkedNode replacement;
            switch (direction) {
                case 0:
                    replacement = this.head.next;
                    break;
                default:
                    replacement = this.head.prev;
                    break;
            }
            this.head = replacement;
        }
        if (this.tail == node) {
            // If the cursor node was removed, the cursor moves on one step, or ends the walk when
            // it was already at the end marker.
            this.tail = (this.tail == this.head || this.head == null) ? null : nextNode(this.tail);
        }
    }

    public LinkedNode nextNode(LinkedNode node) {
        switch (direction) {
            case 0:
                return node.prev;
            default:
                return node.next;
        }
    }

    @Override
    public boolean hasNext() {
        return this.tail != null;
    }

    @Override
    public Object next() {
        // Returns the cursor and steps it forward; after head is returned the cursor becomes null,
        // so hasNext turns false.
        LinkedNode current = this.tail;
        this.tail = (this.tail == this.head || this.head == null) ? null : nextNode(this.tail);
        return current;
    }

    public NodeIterator(LinkedNode linkedNode, LinkedNode linkedNode2, int i) {
        this.direction = i;
        this.head = linkedNode2;
        this.tail = linkedNode;
    }
}
