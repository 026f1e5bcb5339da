package com.pellarix.gramsieve.internal;

/**
 * Declares no members of its own; a config passed to the constructor is not kept.
 */
public abstract class BaseNode {
    public BaseNode() {
    }

    public BaseNode(NodeConfig config) {
    }
}
