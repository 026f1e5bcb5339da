package com.pellarix.gramsieve.internal;

/**
 * A mutable slot for the last value seen by a collector task.
 */
public final class ResultBox {
    public Object value;
}
