// Stand-in: Compose's depth comparator of layout nodes.
package com.pellarix.gramsieve.internal;

import java.util.Comparator;

/**
 * Orders layout nodes shallowest first; nodes of the same depth by identity hash, so distinct nodes
 * never compare equal.
 */
public final class DepthComparator implements Comparator<ComposeHost> {
    public static final DepthComparator INSTANCE = new DepthComparator();

    @Override
    public int compare(ComposeHost a, ComposeHost b) {
        int cmp = Integer.compare(a.depth, b.depth);
        return cmp != 0 ? cmp : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
