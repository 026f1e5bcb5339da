// Stand-in: Compose's ParentDataModifierNode, a node that hands its parent layout data about the child.
package com.pellarix.gramsieve.internal;

/**
 * A modifier node that contributes data for the parent layout. createSnapshot receives the data the
 * outer nodes made (or null) and returns it, updated or replaced.
 */
public interface SnapshotSource {
    Object createSnapshot(Object previous);
}
