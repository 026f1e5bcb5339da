package com.pellarix.gramsieve.internal;

/**
 * Marks a collection or iterator that Kotlin code may treat as its mutable form.
 */
public interface MutableCollectionAlias {
}
