package com.pellarix.gramsieve.internal;

/**
 * The semantics configuration of a node: its properties.
 */
public final class ListSource {
    public final PropertyMap properties = new PropertyMap();
}
