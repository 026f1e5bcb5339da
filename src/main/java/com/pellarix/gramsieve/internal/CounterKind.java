package com.pellarix.gramsieve.internal;

/**
 * Kinds of source record counted by StatsCounter; m stands for an unknown kind.
 */
public enum CounterKind {
    j,
    k,
    l,
    m
}
