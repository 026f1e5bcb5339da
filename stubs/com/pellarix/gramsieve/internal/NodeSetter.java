// Stand-in: a Compose node property setter (node, value), used with Updater.set.
package com.pellarix.gramsieve.internal;

/**
 * Sets one property of a layout node.
 */
public interface NodeSetter {
    void invoke(Object node, Object value);
}
