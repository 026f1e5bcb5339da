// Stand-in: Compose's LayoutNode, reduced to what the files use.
package com.pellarix.gramsieve.internal;

import java.util.Comparator;

/**
 * A node of the layout tree: its parent, its depth and draw order, and whether it is attached to
 * an owner.
 */
public class ComposeHost {
    /** Orders nodes by their order, ties by identity hash. */
    public static final Comparator<ComposeHost> ORDER = (a, b) -> {
        int cmp = Integer.compare(a.order, b.order);
        return cmp != 0 ? cmp : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    };

    public final ComposeHost parentNode;
    public final int depth;
    public int order;
    public boolean attached;
    /** The scope its children are placed in, and the lookahead pass's one (null when none). */
    public PlacementScope placementScope;
    public Density lookahead;

    public ComposeHost(ComposeHost parentNode) {
        this.parentNode = parentNode;
        this.depth = parentNode == null ? 0 : parentNode.depth + 1;
    }

    public ComposeHost parent() {
        return parentNode;
    }

    public int order() {
        return order;
    }

    public boolean isAttached() {
        return attached;
    }
}
