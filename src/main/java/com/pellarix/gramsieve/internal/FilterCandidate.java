package com.pellarix.gramsieve.internal;

/**
 * A candidate a filter predicate is asked about.
 */
public final class FilterCandidate {
}
