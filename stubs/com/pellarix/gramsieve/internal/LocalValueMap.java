// Stand-in: Compose's PersistentCompositionLocalMap, the locals in scope at a node.
package com.pellarix.gramsieve.internal;

/**
 * The composition locals in scope where a layout node is emitted; stored on the node.
 */
public interface LocalValueMap {
}
