/*
 * Coordinate mapping between a node and its parent chain: offset and point conversions in both
 * directions, matrix mapping, and a default that walks up to the root.
 */
package com.pellarix.gramsieve.internal;

public interface Transform {
    FloatRect inverseTo(Transform transform, boolean clip);

    boolean isIdentity();

    void mapMatrix(float[] matrix);

    long mapOffsetFromParent(long offset);

    long mapOffsetToParent(long offset);

    long mapPointToChild(long offset);

    long mapPointToParent(long offset);

    long localOffsetTo(Transform transform, long offset);

    void transformPoints(Transform transform, float[] array);

    Transform getParent();

    long getPivot();

    /** The offset mapped to each parent in turn, up to the root. */
    default long localToRoot(long offset) {
        long mapped = offset;
        // The root, whose getParent is null, is never asked to map, so a node with no parent
        // returns the offset unchanged.
        for (Transform transform = this; transform.getParent() != null; transform = transform.getParent()) {
            mapped = transform.mapOffsetToParent(mapped);
        }
        return mapped;
    }
}
