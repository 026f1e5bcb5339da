package com.pellarix.gramsieve.internal;

/**
 * What a MatchKey matches on; keys of different kinds never equal each other.
 */
public interface MatchKind {
}
