/*
 * Marker interface with no members; implementers are grouped by type alone.
 */
package com.pellarix.gramsieve.internal;

public interface TaggedMarker {
}
