// Stand-in: Compose's NodeParent, a node of the pointer hit tree with its child nodes.
package com.pellarix.gramsieve.internal;

/**
 * The child hit nodes. updateHits updates every child and says whether any changed; finishPass
 * drops the children no pointer is routed to any more.
 */
public class PointerNodeParent {
    public final ArrayBuffer children = new ArrayBuffer(new Object[16]);

    public boolean updateHits(HitList hits, Transform parentLocalToRoot, TaskExecutor3 parentCoordinates, boolean isTouchEvent) {
        boolean changed = false;
        for (int i = 0; i < children.size; i++) {
            changed = ((PointerHitNode) children.elements[i]).updateHits(hits, parentLocalToRoot, parentCoordinates, isTouchEvent) || changed;
        }
        return changed;
    }

    public void finishPass(TaskExecutor3 parentCoordinates) {
        for (int i = children.size - 1; i >= 0; i--) {
            if (((PointerHitNode) children.elements[i]).pointerIds.count == 0) {
                children.removeAt(i);
            }
        }
    }
}
