// Stand-in: the property handle behind a semantics property's Kotlin delegate.
package com.pellarix.gramsieve.internal;

/**
 * The handle of a delegated semantics property: the key it reads and writes.
 */
public final class SemanticsKey {
    public final SemanticsPropertyKey key;

    public SemanticsKey(SemanticsPropertyKey key) {
        this.key = key;
    }
}
