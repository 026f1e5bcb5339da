// Stand-in: androidx.collection's ScatterMap, a read-only hash map.
package com.pellarix.gramsieve.internal;

import java.util.HashMap;

/**
 * A hash map of entries.
 */
public class ScatterMap {
    protected final HashMap<Object, Object> entries = new HashMap<>();
}
