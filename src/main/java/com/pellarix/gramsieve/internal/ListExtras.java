package com.pellarix.gramsieve.internal;

/**
 * Marks a list that may be changed through its List methods.
 */
public interface ListExtras {
}
