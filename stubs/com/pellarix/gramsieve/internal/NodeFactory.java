// Stand-in: Compose's node constructor passed to Composer.createNode.
package com.pellarix.gramsieve.internal;

/**
 * Creates a new layout node when the composer inserts one.
 */
public interface NodeFactory extends ActionProvider {
}
