package com.pellarix.gramsieve.internal;

/**
 * Turns each value read from a source into the element handed out.
 */
public interface Transformer {
    Object transform(Object value);
}
