// Stand-in: Compose's DragAndDropNode, a node of the tree that drag events are dispatched through.
package com.pellarix.gramsieve.internal;

import android.view.DragEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A node that can take part in a drag: target receives the drag's events once it accepted the
 * drag when it started (accepting). Events reach the node's accepting children too. timestamp is
 * the start time of the drag the node last saw (0 before any).
 */
public class DragTargetNode {
    public long timestamp;
    public View.OnDragListener target;
    public boolean accepting;
    public ColorTransformHolder lastEvent;
    public final List<DragTargetNode> children = new ArrayList<>();

    /** Offers the starting drag to target; the node takes part when target accepts it. */
    public boolean acceptDrag(ColorTransformHolder event) {
        lastEvent = event;
        timestamp = System.currentTimeMillis();
        accepting = target != null && target.onDrag(null, (DragEvent) event.value);
        return accepting;
    }

    /** Called once the start traversal is over, for nodes that asked to hear of it. */
    public void onStarted() {
        for (DragTargetNode child : children) {
            if (child.accepting) {
                child.onStarted();
            }
        }
    }

    public void onMoved(ColorTransformHolder event) {
        dispatch(event);
    }

    public void onEntered() {
        if (lastEvent != null) {
            dispatch(lastEvent);
        }
    }

    public void onExited() {
        if (lastEvent != null) {
            dispatch(lastEvent);
        }
    }

    /** Whether the drop was taken by this node's target or an accepting child's. */
    public boolean onDrop() {
        boolean handled = false;
        for (DragTargetNode child : children) {
            if (child.accepting) {
                handled |= child.onDrop();
            }
        }
        if (accepting && lastEvent != null) {
            handled |= target.onDrag(null, (DragEvent) lastEvent.value);
        }
        return handled;
    }

    /** Tells the target the drag ended; the node stops taking part. */
    public void onEnded(ColorTransformHolder event) {
        if (accepting) {
            target.onDrag(null, (DragEvent) event.value);
        }
        accepting = false;
        lastEvent = null;
    }

    private void dispatch(ColorTransformHolder event) {
        lastEvent = event;
        if (accepting) {
            target.onDrag(null, (DragEvent) event.value);
        }
        for (DragTargetNode child : children) {
            if (child.accepting) {
                child.dispatch(event);
            }
        }
    }
}
