// Stand-in: Compose's NodeCoordinator, one step of a layout node's measure chain.
package com.pellarix.gramsieve.internal;

/**
 * A coordinator and the measurable node it measures through (getInnerCoordinator); recompose
 * scopes that it owns are invalidated through it.
 */
public class NodeCoordinator {
    private final LayoutNodeBase innerCoordinator;
    public final java.util.List<RecomposeScope> invalidated = new java.util.ArrayList<>();

    public NodeCoordinator(LayoutNodeBase innerCoordinator) {
        this.innerCoordinator = innerCoordinator;
    }

    public LayoutNodeBase getInnerCoordinator() {
        return innerCoordinator;
    }

    /** Records the scope as needing to be composed again (instance: the state read, if known). */
    public void invalidate(RecomposeScope scope, Object instance) {
        invalidated.add(scope);
    }
}
