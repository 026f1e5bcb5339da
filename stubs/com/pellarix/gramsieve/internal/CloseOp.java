// Stand-in: Compose's PathNode.Close.
package com.pellarix.gramsieve.internal;

/**
 * Closes the current subpath back to its start point.
 */
public final class CloseOp extends PathOp {
}
