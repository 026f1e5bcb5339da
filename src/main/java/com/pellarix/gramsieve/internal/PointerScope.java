package com.pellarix.gramsieve.internal;

/**
 * Loads pages of a list from a source; kind names which load it is.
 */
public interface PointerScope {
    Object load(PageSource source, int kind);
}
