package com.pellarix.gramsieve.internal;

/**
 * Word boundaries of a text; -1 when there is none in that direction.
 */
public interface BoundaryIterator {
    int nextBoundary(int offset);

    int previousBoundary(int offset);
}
