/*
 * Lambda bound to a MagnifierNode, where kind picks the result. Kind 0 maps the node's current
 * layout position to its parent, and kind 1 returns the node's stored offset. Any other kind
 * refreshes the magnifier and returns Unit.
 */
package com.pellarix.gramsieve.internal;

public final class OffsetSupplier extends LambdaBase implements ActionProvider {
    public final int kind;
    public final MagnifierNode owner;

    public OffsetSupplier(MagnifierNode magnifierNode, int kind) {
        super(0);
        this.kind = kind;
        this.owner = magnifierNode;
    }

    @Override // com.pellarix.gramsieve.internal.ActionProvider
    public final Object invoke() {
        int kind = this.kind;
        MagnifierNode magnifierNode = this.owner;
        switch (kind) {
            case 0:
                Transform layoutCoordinates = (Transform) magnifierNode.positionState.getValue();
                // Without layout coordinates, this fixed default position is returned without
                // mapping.
                long position = 9205357640488583168L;
                if (layoutCoordinates != null) {
                    position = layoutCoordinates.mapOffsetToParent(0L);
                }
                return new LongValue2(position);
            case 1:
                long offset = magnifierNode.offset;
                return new LongValue2(offset);
            default:
                magnifierNode.updateMagnifier();
                return Unit.INSTANCE;
        }
    }
}
