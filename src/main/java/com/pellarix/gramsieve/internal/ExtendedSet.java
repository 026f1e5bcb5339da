/*
 * Joins the raw Set, Collection and TaggedMarker types into one interface without adding any
 * members.
 */
package com.pellarix.gramsieve.internal;

import java.util.Collection;
import java.util.Set;

public interface ExtendedSet extends Set, Collection, TaggedMarker {
}
