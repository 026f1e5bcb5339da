// Stand-in: the owner of an orientation helper that keeps its bounds in TempBounds.
package com.pellarix.gramsieve.internal;

/**
 * A layout that an orientation helper measures along one axis.
 */
public interface LayoutOwner {
}
