package com.pellarix.gramsieve.internal;

/**
 * An iterator over linked map nodes that is told when a node is removed, so it can step over it.
 */
public abstract class LinkedNodeBase {
    /** node is about to leave the list. */
    public abstract void onNodeRemoved(LinkedNode node);
}
