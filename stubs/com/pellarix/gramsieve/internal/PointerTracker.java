// Stand-in: the layout coordinates of a pointer input node, as the hit tree uses them.
package com.pellarix.gramsieve.internal;

/**
 * A pointer input node's size (width and height packed high and low) and its transform, into which
 * positions are mapped from a parent's coordinates.
 */
public final class PointerTracker {
    public final Transform transform;
    public final long size;

    public PointerTracker(Transform transform, long size) {
        this.transform = transform;
        this.size = size;
    }

    /** The position, given in from's coordinates, in this node's coordinates. */
    public long mapPosition(Transform from, long position) {
        return from.localOffsetTo(transform, position);
    }
}
