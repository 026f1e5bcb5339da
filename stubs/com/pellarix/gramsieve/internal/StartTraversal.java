// Stand-in: the visitor Compose's DragAndDropNode runs over its subtree when a drag starts.
package com.pellarix.gramsieve.internal;

import kotlin.jvm.functions.Function1;

/**
 * Offers the starting drag to each node visited; accepted becomes true once any node takes it.
 * Every node is visited, so all targets get the chance to take part.
 */
public final class StartTraversal implements Function1<Object, Object> {
    public final ColorTransformHolder event;
    public final DragTargetNode root;
    public final BooleanFlag accepted;

    public StartTraversal(ColorTransformHolder event, DragTargetNode root, BooleanFlag accepted) {
        this.event = event;
        this.root = root;
        this.accepted = accepted;
    }

    public TraversalAction visit(DragTargetNode node) {
        if (node.acceptDrag(event)) {
            accepted.value = true;
        }
        return TraversalAction.ContinueTraversal;
    }

    @Override
    public Object invoke(Object node) {
        return visit((DragTargetNode) node);
    }
}
