// Stand-in: an event Compose delivers to a modifier node (such as a focus state change).
package com.pellarix.gramsieve.internal;

/**
 * What a DispatchingNode receives; the node passes it on to its callback as it is.
 */
public interface NodeEvent {
}
