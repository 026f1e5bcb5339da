package com.pellarix.gramsieve.internal;

/**
 * The continuation type a suspending lambda (y02) is created with and returns from j.
 */
public interface ht extends Continuation {
}
