package com.pellarix.gramsieve.internal;

/**
 * One cached entry of two values. A LogPipeline entry cache keeps a defaults entry and copies its
 * values into each new entry.
 */
public final class ValueEntry {
    public Object first;
    public Object second;
}
