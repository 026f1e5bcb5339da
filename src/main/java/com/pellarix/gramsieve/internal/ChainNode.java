package com.pellarix.gramsieve.internal;

/**
 * One modifier node in a layout node's chain: its kind bits, the kind bits of all nodes after it,
 * the next node and the coordinator it is placed by.
 */
public class ChainNode {
    public int kindSet;
    public int aggregateChildKindSet;
    public ChainNode child;
    public Object coordinator;
}
