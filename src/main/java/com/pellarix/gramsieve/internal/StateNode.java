package com.pellarix.gramsieve.internal;

/**
 * The node a scope owner hands out as its state; it carries nothing of its own.
 */
public class StateNode {
}
