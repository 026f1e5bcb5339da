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

    /**
     * Material's end-icon long-click state: the icon is long-clickable only while a long-click
     * listener is set on it.
     */
    public static void updateLongClickState(android.view.View icon, android.view.View.OnLongClickListener listener) {
        icon.setLongClickable(listener != null);
    }

    /** The layout node of the modifier node; the same one for every call with that node. */
    public static NodeRef requireNode(Object modifierNode) {
        synchronized (NODES) {
            return NODES.computeIfAbsent(modifierNode, key -> new NodeRef());
        }
    }

    /**
     * Finds, up the caller chain of continuation, the undispatched coroutine that must put the
     * thread context back itself, and records oldValue in it; null when there is none.
     */
    public static ContextRestoringSubscriber attachContext(Continuation continuation, ContentHolder context, Object oldValue) {
        if (context.get(ExprNode.identity) == null) {
            return null;
        }
        Continuation frame = continuation;
        while (frame != null) {
            if (frame instanceof ContextRestoringSubscriber) {
                ContextRestoringSubscriber owner = (ContextRestoringSubscriber) frame;
                owner.saveContext(context, oldValue);
                return owner;
            }
            if (frame instanceof ContinuationBase) {
                frame = ((ContinuationBase) frame).completion;
            } else if (frame instanceof ContextSubscriber) {
                frame = ((ContextSubscriber) frame).continuation;
            } else {
                return null;
            }
        }
        return null;
    }

    /** The restorer for a dispatched resume of delegate (see attachContext). */
    public static ContextRestorer prepareRestorer(InnerContinuation delegate, ContentHolder context, Object oldValue) {
        return attachContext(delegate, context, oldValue);
    }
}
