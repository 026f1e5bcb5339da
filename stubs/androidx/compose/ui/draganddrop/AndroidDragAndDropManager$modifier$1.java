// Stand-in: the modifier element AndroidDragAndDropManager puts on the root, holding its root node.
package androidx.compose.ui.draganddrop;

import com.pellarix.gramsieve.internal.DragListener;
import com.pellarix.gramsieve.internal.DragTargetNode;

/**
 * The root modifier of the drag-and-drop tree: its node is the manager's root node.
 */
public final class AndroidDragAndDropManager$modifier$1 {
    public final DragListener manager;

    public AndroidDragAndDropManager$modifier$1(DragListener manager) {
        this.manager = manager;
    }

    public DragTargetNode create() {
        return manager.scope;
    }
}
