package com.pellarix.gramsieve.internal;

/**
 * Where the pages of a list come from.
 */
public interface PageSource {
}
