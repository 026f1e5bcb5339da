// Stand-in: a hash map in place of androidx.collection.ArrayMap.
package com.pellarix.gramsieve.internal;

import java.util.HashMap;

/**
 * A map started at the given capacity; the dependency graph maps each node to the list of nodes
 * it depends on.
 */
public final class SmallArrayMap extends HashMap<Object, Object> {
    public SmallArrayMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}
