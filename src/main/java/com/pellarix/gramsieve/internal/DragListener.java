/*
 * Bridges Android view drag events to a tree of drag target nodes rooted at scope. Each DragEvent
 * is wrapped once, then dispatched on its action. A start traversal over the tree decides
 * acceptance, and each node in pending is then told the drag started. Moves, drops, enters and
 * exits go to the root alone, and the end traversal is followed by emptying pending.
 */
package com.pellarix.gramsieve.internal;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.draganddrop.AndroidDragAndDropManager$modifier$1;

public final class DragListener implements View.OnDragListener, DragManager {

    public final DragTargetNode scope;
    public final NodeSet pending;
    public final AndroidDragAndDropManager$modifier$1 manager;

    public DragListener() {
        DragTargetNode root = new DragTargetNode();
        root.timestamp = 0L;
        this.scope = root;
        this.pending = new NodeSet();
        this.manager = new AndroidDragAndDropManager$modifier$1(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        ColorTransformHolder wrapped = new ColorTransformHolder(16, event);
        int action = event.getAction();
        TraversalAction continueTraversal = TraversalAction.ContinueTraversal;
        NodeSet pending = this.pending;
        DragTargetNode scope = this.scope;
        // Actions follow the DragEvent constants: 1 started, 2 location, 3 drop, 4 ended, 5
        // entered, 6 exited.
        switch (action) {
            case 1: {
                BooleanFlag accepted = new BooleanFlag();
                StartTraversal visitor = new StartTraversal(wrapped, scope, accepted);
                // The root is visited first, and descendants only when the visitor returns
                // ContinueTraversal for it.
                if (visitor.visit(scope) == continueTraversal) {
                    ClassLoaderProbe.traverseDescendants(scope, visitor);
                }

                // accepted is filled in by the visitor during traversal; returning it tells the
                // system whether this view wants the rest of the drag's events.
                boolean result = accepted.value;
                NodeSetIterator iterator = new NodeSetIterator(pending);

                while (iterator.hasNext()) {
                    ((DragTargetNode) iterator.next()).onStarted();
                }

                return result;
            }
            case 2: {
                scope.onMoved(wrapped);
                return false;
            }
            case 3: {
                return scope.onDrop();
            }
            case 4: {
                TraversalLambda endVisitor = new TraversalLambda(7, wrapped);
                if (endVisitor.visit(scope) == continueTraversal) {
                    ClassLoaderProbe.traverseDescendants(scope, endVisitor);
                }

                // Emptied only after the end traversal, so nodes gathered during one drag do not
                // carry over into the next.
                pending.clear();
                return false;
            }
            case 5: {
                scope.onEntered();
                return false;
            }
            case 6: {
                scope.onExited();
                return false;
            }
            // Unknown actions are ignored and report false.
            default: {
                return false;
            }
        }
    }
}
