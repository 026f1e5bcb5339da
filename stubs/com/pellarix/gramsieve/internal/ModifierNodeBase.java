// Stand-in: Compose's Modifier.Node, one node of a layout node's modifier chain.
package com.pellarix.gramsieve.internal;

/**
 * A node of the modifier chain: the kinds it implements as bits (16 marks pointer input), the next
 * node of the chain and whether the node is attached to a layout.
 */
public abstract class ModifierNodeBase {
    public int kindSet;
    public ModifierNodeBase next;
    public boolean isAttached;
    /** The layout node whose chain holds this node, while attached. */
    public ComposeHost layoutNode;
}
