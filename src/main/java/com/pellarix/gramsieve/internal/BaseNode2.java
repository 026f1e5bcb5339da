package com.pellarix.gramsieve.internal;

/**
 * Both constructors forward to BaseNode and add no state.
 */
public abstract class BaseNode2 extends BaseNode {

    public BaseNode2(NodeConfig config) {
        super(config);
    }

    public BaseNode2() {
    }
}
