package com.pellarix.gramsieve.internal;

/**
 * A chain node that hands its work to a chain of delegate nodes.
 */
public class DelegatingChainNode extends ChainNode {
    public ChainNode delegate;
}
