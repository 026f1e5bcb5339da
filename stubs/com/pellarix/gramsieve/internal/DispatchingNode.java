// Stand-in: Compose's event-receiving modifier node (such as a focus-event node).
package com.pellarix.gramsieve.internal;

/**
 * A modifier node that is handed the events of its layout node.
 */
public interface DispatchingNode {
    void dispatch(NodeEvent event);
}
