// Stand-in: androidx.collection's ArraySet of drag-and-drop nodes interested in the current drag.
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The nodes to tell when a drag has started, each once, in the order they were added.
 */
public final class NodeSet {
    final List<DragTargetNode> nodes = new ArrayList<>();

    public void clear() {
        nodes.clear();
    }
}
