// Stand-in: androidx.collection's ScatterMap, a read-only hash map.
package com.pellarix.gramsieve.internal;

/**
 * A hash map.
 */
public class ScatterMap {
}
