package com.pellarix.gramsieve.internal;

/**
 * The common root of the static helper holders over sequences.
 */
public abstract class BaseRecord {
}
