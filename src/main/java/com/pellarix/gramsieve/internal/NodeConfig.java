package com.pellarix.gramsieve.internal;

/**
 * The configuration a node is built with; BaseNode takes it and keeps none of it.
 */
public final class NodeConfig {
}
