package com.pellarix.gramsieve.internal;

/**
 * Categories whose size range StatsCounter records once.
 */
public enum LogCategory {
    j,
    k,
    l
}
