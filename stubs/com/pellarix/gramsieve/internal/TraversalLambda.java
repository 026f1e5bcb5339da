// Stand-in: a visitor over Compose's drag-and-drop node tree (kind 7: the drag has ended).
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function1;

/**
 * Visits drag-and-drop nodes with the current event; kind 7 tells each node the drag ended.
 */
public final class TraversalLambda implements Function1<Object, Object> {
    public final int kind;
    public final ColorTransformHolder event;

    public TraversalLambda(int kind, ColorTransformHolder event) {
        this.kind = kind;
        this.event = event;
    }

    public TraversalAction visit(DragTargetNode node) {
        if (kind == 7) {
            node.onEnded(event);
        }
        return TraversalAction.ContinueTraversal;
    }

    @Override
    public Object invoke(Object node) {
        return visit((DragTargetNode) node);
    }
}
