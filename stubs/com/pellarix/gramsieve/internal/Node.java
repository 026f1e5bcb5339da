// Stand-in: Compose's Modifier.Node under the name the layout and callback nodes extend.
package com.pellarix.gramsieve.internal;

/**
 * A modifier node (see ModifierNodeBase).
 */
public abstract class Node extends ModifierNodeBase {
}
