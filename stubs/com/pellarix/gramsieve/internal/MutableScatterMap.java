// Stand-in: androidx.collection's MutableScatterMap.
package com.pellarix.gramsieve.internal;

/**
 * A hash map that can be written.
 */
public final class MutableScatterMap extends ScatterMap {
}
