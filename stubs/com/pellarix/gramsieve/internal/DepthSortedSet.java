// Stand-in: Compose's DepthSortedSet of layout nodes.
package com.pellarix.gramsieve.internal;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * The nodes waiting for work, kept in the order of the given comparator (shallowest first).
 */
public final class DepthSortedSet extends TreeSet<ComposeHost> {
    public DepthSortedSet(Comparator<ComposeHost> comparator) {
        super(comparator);
    }
}
