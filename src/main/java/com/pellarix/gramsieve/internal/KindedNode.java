package com.pellarix.gramsieve.internal;

/**
 * A function that knows how many arguments it takes.
 */
public interface KindedNode {
    int getArity();
}
