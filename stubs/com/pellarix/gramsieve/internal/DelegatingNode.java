// Stand-in: Compose's DelegatingNode, a modifier node that delegates to a chain of child nodes.
package com.pellarix.gramsieve.internal;

/**
 * A node whose work is done by the nodes it delegates to (child, then each one's next). As the
 * node of a layout it also has a semantics id (virtualId) and its current semantics.
 */
public class DelegatingNode extends ModifierNodeBase {
    public ModifierNodeBase child;
    public int virtualId;
    public AutofillData semantics;

    /** Adds node at the end of the nodes this one delegates to, and returns it. */
    public ModifierNodeBase delegate(ModifierNodeBase node) {
        if (child == null) {
            child = node;
        } else {
            ModifierNodeBase last = child;
            while (last.next != null) {
                last = last.next;
            }
            last.next = node;
        }
        return node;
    }

    /** The node's current semantics, or null when it has none. */
    public AutofillData snapshotData() {
        return semantics;
    }
}
