/*
 * Layout node that hands intrinsic sizing and measurement to its owner's measurePolicy. Each call
 * passes this node and the inner coordinator taken from the owner's innerCoordinator. The
 * getClass() calls act as null checks, so a missing coordinator fails at once with
 * NullPointerException. measure stores the policy's result on this node and returns the node
 * itself, while calculateSize measures through ValueUtil and asserts the size against the
 * constraints.
 */
package com.pellarix.gramsieve.internal;

public final class IntrinsicMeasureNode extends LayoutNodeBase {
    public final LayoutNodeHost owner;

    public IntrinsicMeasureNode(LayoutNodeHost host) {
        super(host);
        this.owner = host;
    }

    /**
     * The height is passed through unchanged; the width is computed entirely by the policy.
     */
    @Override
    public final int minIntrinsicWidth(int height) {
        LayoutNodeHost layoutNodeHost = this.owner;
        LayoutModifierNode layoutModifierNode = layoutNodeHost.measurePolicy;
        NodeCoordinator nodeCoordinator = layoutNodeHost.innerCoordinator;
        // Dereferences the coordinator so that a null value throws here rather than inside the
        // policy.
        nodeCoordinator.getClass();
        LayoutNodeBase innerCoordinator = nodeCoordinator.getInnerCoordinator();
        innerCoordinator.getClass();
        return layoutModifierNode.minIntrinsicWidth(this, innerCoordinator, height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        LayoutNodeHost layoutNodeHost = this.owner;
        LayoutModifierNode layoutModifierNode = layoutNodeHost.measurePolicy;
        NodeCoordinator nodeCoordinator = layoutNodeHost.innerCoordinator;
        nodeCoordinator.getClass();
        LayoutNodeBase innerCoordinator = nodeCoordinator.getInnerCoordinator();
        innerCoordinator.getClass();
        return layoutModifierNode.maxIntrinsicWidth(this, innerCoordinator, height);
    }

    @Override
    public final int calculateSize(MeasureConstraints measureConstraints) {
        // Size is computed first and then checked against the same constraints before it is
        // returned.
        int size = ValueUtil.measureSize(this, measureConstraints);
        SizeAssertions.assertSize(size, measureConstraints);
        return size;
    }

    @Override
    public final MeasureScope2 measure(long constraints) {
        // Called before delegating, so this measurement runs against the new constraints.
        resetMeasure(constraints);
        new Constraints(constraints);
        LayoutNodeHost layoutNodeHost = this.owner;
        LayoutModifierNode layoutModifierNode = layoutNodeHost.measurePolicy;
        NodeCoordinator nodeCoordinator = layoutNodeHost.innerCoordinator;
        nodeCoordinator.getClass();
        LayoutNodeBase innerCoordinator = nodeCoordinator.getInnerCoordinator();
        innerCoordinator.getClass();
        // The policy's result is stored on this node, and the node is returned as the measure
        // scope from which callers read it.
        LayoutNodeBase.setMeasuredResult(this, layoutModifierNode.measure(this, innerCoordinator, constraints));
        return this;
    }

    @Override
    public final int minIntrinsicHeight(int height) {
        LayoutNodeHost layoutNodeHost = this.owner;
        LayoutModifierNode layoutModifierNode = layoutNodeHost.measurePolicy;
        NodeCoordinator nodeCoordinator = layoutNodeHost.innerCoordinator;
        nodeCoordinator.getClass();
        LayoutNodeBase innerCoordinator = nodeCoordinator.getInnerCoordinator();
        innerCoordinator.getClass();
        return layoutModifierNode.minIntrinsicHeight(this, innerCoordinator, height);
    }

    @Override
    public final int maxIntrinsicHeight(int height) {
        LayoutNodeHost layoutNodeHost = this.owner;
        LayoutModifierNode layoutModifierNode = layoutNodeHost.measurePolicy;
        NodeCoordinator nodeCoordinator = layoutNodeHost.innerCoordinator;
        nodeCoordinator.getClass();
        LayoutNodeBase innerCoordinator = nodeCoordinator.getInnerCoordinator();
        innerCoordinator.getClass();
        return layoutModifierNode.maxIntrinsicHeight(this, innerCoordinator, height);
    }
}
