// Stand-in: Compose's ComposeUiNode constructor passed to createNode.
package com.pellarix.gramsieve.internal;

/**
 * Creates a new layout node (a NodeProperties holder).
 */
public final class NodeConstructor implements NodeFactory {
    @Override
    public Object invoke() {
        return new NodeSetters.NodeProperties();
    }
}
