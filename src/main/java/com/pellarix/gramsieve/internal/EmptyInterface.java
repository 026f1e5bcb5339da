package com.pellarix.gramsieve.internal;

/**
 * A type with no members, for markers.
 */
public interface EmptyInterface {
}
