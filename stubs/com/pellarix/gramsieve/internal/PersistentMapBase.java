// Stand-in: kotlinx.collections.immutable's PersistentHashMap, as its builder reads it.
package com.pellarix.gramsieve.internal;

/**
 * An unchangeable map: its root node holds the entries, count is how many there are.
 */
public abstract class PersistentMapBase {
    public ArrayUtils root;
    public int count;
}
