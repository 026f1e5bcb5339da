package com.pellarix.gramsieve.internal;

/**
 * Something in a constraint graph that is told when a node it depends on got its value.
 */
public interface ConstraintElement {
    void update(ConstraintElement node);
}
