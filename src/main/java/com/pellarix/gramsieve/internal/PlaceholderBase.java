package com.pellarix.gramsieve.internal;

/**
 * Common base of the placeholder classes (PlaceholderBase2 builds on it).
 */
public abstract class PlaceholderBase {
}
