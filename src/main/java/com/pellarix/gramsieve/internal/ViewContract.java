package com.pellarix.gramsieve.internal;

/**
 * Marks the module's own views (see AbstractFilterView).
 */
public interface ViewContract {
}
