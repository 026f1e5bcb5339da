// Stand-in: the list of hit tree nodes a pointer still hits, as Compose checks it on pointer removal.
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The nodes a pointer hits; rank is a node's index, or -1 when the pointer no longer hits it.
 */
public final class PointerFilter {
    public final List<PointerHitNode> nodes = new ArrayList<>();

    public int rank(PointerHitNode node) {
        return nodes.indexOf(node);
    }
}
