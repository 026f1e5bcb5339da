// Stand-in: Compose's TraversableNode.Companion.TraverseDescendantsAction.
package com.pellarix.gramsieve.internal;

/**
 * What a tree visitor asks for after visiting a node: go on, skip the node's subtree, or stop.
 */
public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
