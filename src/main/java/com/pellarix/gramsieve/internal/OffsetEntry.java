package com.pellarix.gramsieve.internal;

/**
 * A position kept in step with the slot array of a ViewAdapterHolder.
 */
public final class OffsetEntry {
    public int position;
}
