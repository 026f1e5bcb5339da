package com.pellarix.gramsieve.internal;

/**
 * A node of the layout tree: its phase, pending work, attachment, modifier chain and children.
 */
public final class LayoutTreeNode {
    /** The node's current layout phase. */
    public static final class Delegate {
        public LayoutPhase layoutState = LayoutPhase.Idle;
    }

    /** The head of the node's modifier chain. */
    public static final class Chain {
        public ChainNode head = new ChainNode();
        /** The innermost coordinator, where the node's own children are placed. */
        public final ComposeHost host = new ComposeHost(null);
    }

    public final Delegate layoutDelegate = new Delegate();
    public final Chain nodes = new Chain();
    public final ObjectVector children = new ObjectVector(new LayoutTreeNode[16]);
    public boolean pendingMeasure;
    public boolean pendingLayout;
    public boolean detached;
    public boolean attached;
    public boolean needsPositionDispatch;

    public boolean isPendingMeasure() {
        return pendingMeasure;
    }

    public boolean isPendingLayout() {
        return pendingLayout;
    }

    public boolean isAttached() {
        return attached;
    }

    public ObjectVector getChildren() {
        return children;
    }
}
