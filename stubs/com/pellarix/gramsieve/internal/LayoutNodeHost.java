// Stand-in: Compose's LayoutModifierNodeCoordinator, the coordinator of one layout modifier node.
package com.pellarix.gramsieve.internal;

/**
 * A layout modifier node (measurePolicy) and the coordinator of the content it wraps, with the
 * density and layout direction they are measured under.
 */
public class LayoutNodeHost {
    public LayoutModifierNode measurePolicy;
    public NodeCoordinator innerCoordinator;
    public float density = 1.0f;
    public float fontScale = 1.0f;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public LayoutNodeHost(LayoutModifierNode measurePolicy, NodeCoordinator innerCoordinator) {
        this.measurePolicy = measurePolicy;
        this.innerCoordinator = innerCoordinator;
    }
}
