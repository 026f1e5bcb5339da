// Stand-in: Compose's requireLayoutNode for modifier nodes, and Material's default popup style.
package com.pellarix.gramsieve.internal;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * DEFAULT_STYLE is the style a popup takes when none is given. requireNode gives the layout node
 * of a modifier node, where measure and draw requests for it are recorded.
 */
public final class ContextScopeHelper {
    public static final Pool2 DEFAULT_STYLE = new Pool2(0);

    private static final Map<Object, NodeRef> NODES = new WeakHashMap<>();

    /** The layout node a modifier node belongs to, as far as invalidation goes. */
    public static final class NodeRef {
        public boolean needsMeasure;
        public boolean needsDraw;

        /** The node is measured again before its next placement. */
        public void invalidateMeasurement() {
            needsMeasure = true;
        }

        /** The node is drawn again on the next frame. */
        public void invalidateDraw() {
            needsDraw = true;
        }
    }

    private ContextScopeHelper() {
    }

    /** The layout node of the modifier node; the same one for every call with that node. */
    public static NodeRef requireNode(Object modifierNode) {
        synchronized (NODES) {
            return NODES.computeIfAbsent(modifierNode, key -> new NodeRef());
        }
    }
}
