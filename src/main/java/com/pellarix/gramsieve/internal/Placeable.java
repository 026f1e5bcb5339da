package com.pellarix.gramsieve.internal;

/**
 * A registration (a completion handler, a child link) that can be undone.
 */
public interface Placeable {
    void dispose();
}
