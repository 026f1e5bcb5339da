package com.pellarix.gramsieve.internal;

/**
 * Base of plain entries with no state of their own.
 */
public abstract class BaseEntry {
}
