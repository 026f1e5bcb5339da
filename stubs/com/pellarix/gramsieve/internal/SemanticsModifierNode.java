// Stand-in: Compose's SemanticsModifierNode, a modifier node that adds semantics properties.
package com.pellarix.gramsieve.internal;

/**
 * Writes this node's semantics properties into the scope.
 */
public interface SemanticsModifierNode {
    void applySemantics(SemanticsScope semanticsScope);
}
