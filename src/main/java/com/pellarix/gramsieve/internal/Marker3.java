package com.pellarix.gramsieve.internal;

/**
 * Declares no members; implementing it adds only the type.
 */
public interface Marker3 {}
