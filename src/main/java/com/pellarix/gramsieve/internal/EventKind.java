package com.pellarix.gramsieve.internal;

/**
 * Kinds of event StatsCounter counts, four slots each.
 */
public enum EventKind {
    j,
    k,
    l,
    m
}
