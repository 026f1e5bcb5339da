// Stand-in: ComposeUiNode.Companion, whose instance the layout calls touch before emitting a node.
package com.pellarix.gramsieve.internal;

/** The layout node companion; the node's constructor and setters are in NodeSetters. */
public final class NodeCompanion {
    public static final NodeCompanion INSTANCE = new NodeCompanion();

    private NodeCompanion() {
    }
}
