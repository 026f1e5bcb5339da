// Stand-in: Compose's NodeCoordinator, one step of a layout node's measure chain.
package com.pellarix.gramsieve.internal;

/**
 * A coordinator and the measurable node it measures through (getInnerCoordinator).
 */
public class NodeCoordinator {
    private final LayoutNodeBase innerCoordinator;

    public NodeCoordinator(LayoutNodeBase innerCoordinator) {
        this.innerCoordinator = innerCoordinator;
    }

    public LayoutNodeBase getInnerCoordinator() {
        return innerCoordinator;
    }
}
