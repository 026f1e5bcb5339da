package com.pellarix.gramsieve.internal;

/**
 * A chain node told when its layout node has been placed (kind bit 0x100).
 */
public abstract class PositionAwareNode extends ChainNode {
    public abstract void onPositioned(Object coordinator);
}
